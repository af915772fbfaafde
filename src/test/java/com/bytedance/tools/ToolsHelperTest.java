/*
 * Checks the tool log. Setting up the content provider fills the shared ToolsProvider.appContext,
 * and the database must report ready. Creating the log directory and starting the log then yields
 * exactly one file. Its first line records the init with the app id, followed by one line per
 * logCallback call. The extra part is written only when that argument is not null, as the two
 * callback lines show.
 */
package com.bytedance.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import storage.SqlHelper;

@RunWith(RobolectricTestRunner.class)
public class ToolsHelperTest {

    @Test
    public void toolLogWritesOneLinePerCallbackOnceInitialised() throws Exception {
        ToolsProvider provider = Robolectric.setupContentProvider(ToolsProvider.class);
        assertNotNull(ToolsProvider.appContext);
        // what BackgroundTask's tool-log init does once the database is ready
        assertTrue(SqlHelper.isReady(provider.getContext()));
        // logReady is set by hand from createLogDir's result, and startLog is called only after
        // it.
        ToolsHelper.logReady = ToolsHelper.createLogDir(provider.getContext());
        ToolsHelper.startLog();
        ToolsHelper.logCallback("onAdShow", "950000001", "1.5", null);
        ToolsHelper.logCallback("onAdClick", "950000001", "1.5", "x");

        File[] files = new File(ToolsHelper.logDir).listFiles();
        assertEquals(1, files.length);
        List<String> lines = Files.readAllLines(files[0].toPath());
        // Three lines: the init line plus one per callback.
        assertEquals(3, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("init tool log, app_id=5001121"));
        assertTrue(lines.get(1), lines.get(1).endsWith(" onAdShow slot=950000001 ecpm=1.5"));
        assertTrue(lines.get(2), lines.get(2).endsWith(" onAdClick slot=950000001 ecpm=1.5 extra=x"));
    }
}
