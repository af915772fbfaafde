/*
 * Checks how InfoBinding.buildVersionInfo fills in the version fields. Headers that already hold
 * all three keys come back as the same map. Missing keys are filled from the package info and its
 * metadata. An unknown package falls back to a BuildConfig class found by package name, or to ""
 * and -1 when there is none. versionInfo wraps the given headers in a ReportInfo that supplies
 * nothing else, and packageNamed makes the application report another package name. setUp clears
 * ReflectCache's stored version fields, so a lookup made in one test cannot carry over into the
 * next.
 */
package rit.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import monitor.core.ReportInfo;
import monitor.util.ReflectCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoBindingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ReflectCache.versionNameField = null;
        ReflectCache.versionCodeField = null;
    }

    private static Map<String, Object> versionInfo(Context context, Map<String, Object> headers) {
        InfoBinding binding = new InfoBinding();
        binding.target = context;
        binding.value = new ReportInfo() {
            public String getUserId() { return null; }
            public String getAppId() { return null; }
            public String getSessionId() { return null; }
            public Map getExtraInfo() { return null; }
            public Map getCustomParams() { return null; }
            public Map getHeaders() { return headers; }
            public List getLogFiles() { return null; }
        };
        return binding.buildVersionInfo();
    }

    private static Context packageNamed(Context base, String name) {
        return new ContextWrapper(base) {
            @Override
            public String getPackageName() {
                return name;
            }
        };
    }

    @Test
    public void completeHeadersComeBackUnchanged() {
        Map<String, Object> headers = new HashMap<>(Map.of("app_version", "9", "version_code", 9, "update_version_code", 90));
        // With app_version, version_code and update_version_code all present, the very map passed
        // in is returned, with no copy made.
        assertSame(headers, versionInfo(app, headers));
    }

    @Test
    public void packageInfoFillsTheVersionsAndTheMetaDataTheUpdateCode() {
        // The shadow exposes the same PackageInfo the package manager hands out, so changes made
        // here are what buildVersionInfo reads.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "2.5";
        info.versionCode = 25;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("UPDATE_VERSION_CODE", 2501);
        Map<String, Object> filled = versionInfo(app, null);
        assertEquals("2.5", filled.get("version_name"));
        assertEquals(25, filled.get("version_code"));
        assertEquals(2501, filled.get("update_version_code"));
        // A value in the headers wins over the metadata: the string "7" is kept instead of 2501.
        assertEquals("7", versionInfo(app, new HashMap<>(Map.of("update_version_code", "7"))).get("update_version_code"));
        info.applicationInfo.metaData = null;
        // With no metadata, the update code copies version_code, giving 25.
        assertEquals(25, versionInfo(app, null).get("update_version_code"));
    }

    // Without package info the app's BuildConfig is read; without a BuildConfig, "" and -1.
    @Test
    public void unknownPackageFallsBackToBuildConfig() {
        Map<String, Object> none = versionInfo(packageNamed(app, "no.such.app"), null);
        assertEquals("", none.get("version_name"));
        assertEquals(-1, none.get("version_code"));
        assertEquals(-1, none.get("update_version_code"));
        // Named rit.select, the lookup finds this test package's BuildConfig, giving 3.1 and 31.
        // The update code again equals the version code.
        Map<String, Object> built = versionInfo(packageNamed(app, "rit.select"), null);
        assertEquals("3.1", built.get("version_name"));
        assertEquals(31, built.get("version_code"));
        assertEquals(31, built.get("update_version_code"));
    }
}
