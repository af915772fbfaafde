/*
 * Loosely typed holder of three Object slots whose meaning depends on the caller.
 * ItemClickListener stores itself, the opened dialog and the value at open time, which
 * DialogButtonListener later reads back. buildVersionInfo reads target as a Context and value as a
 * ReportInfo. It returns the report headers map unchanged when version data is already complete.
 * Otherwise it fills the map from the package manager, or, if that fails, from BuildConfig fields
 * found by reflection and cached in ReflectCache.
 */
package rit.select;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import monitor.core.ReportInfo;
import monitor.util.ReflectCache;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class InfoBinding {
    public Object target;
    public Object value;
    public Object listener;

    /**
     * The Method arguments are stored as plain Objects in the same slots.
     */
    public InfoBinding(Method target, Method value, Method listener) {
        this.target = target;
        this.value = value;
        this.listener = listener;
    }

    public InfoBinding() {}

    public Map<String, Object> buildVersionInfo() {
        Context context = (Context) target;
        ReportInfo info = (ReportInfo) value;
        Map<String, Object> versionInfo = info.getHeaders();
        if (versionInfo == null) {
            versionInfo = new HashMap<>(4);
        }
        // Complete means non-empty, with app_version or version_name, plus both version_code and
        // update_version_code; only then is the map returned as is.
        if (!versionInfo.isEmpty()
                && (versionInfo.containsKey("app_version")
                        || versionInfo.containsKey("version_name"))
                && versionInfo.containsKey("version_code")
                && versionInfo.containsKey("update_version_code")) {
            return versionInfo;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            versionInfo.put("version_name", pkgInfo.versionName);
            versionInfo.put("version_code", pkgInfo.versionCode);
            if (versionInfo.get("update_version_code") == null) {
                Object codeObj = pkgInfo.applicationInfo.metaData != null ? pkgInfo.applicationInfo.metaData.get("UPDATE_VERSION_CODE") : null;
                // Example: with no UPDATE_VERSION_CODE meta-data and versionCode 120,
                // update_version_code becomes 120. A value already present under that key is kept.
                versionInfo.put("update_version_code", codeObj == null ? versionInfo.get("version_code") : codeObj);
            }
        } catch (Throwable t) {
            // 尝试从BuildConfig中取值
            Class<?> buildConfig = ReflectCache.loadBuildConfig(context);
            // The field lookup is cached in ReflectCache, so later calls skip the reflection
            // search.
            if (ReflectCache.versionNameField == null && buildConfig != null) {
                try {
                    //getDeclaredField只能获取该类自身声明（private,protected,public）的成员变量
                    //getField只能获取到该类所有的public成员变量，包括从父类继承来的
                    ReflectCache.versionNameField = buildConfig.getDeclaredField("VERSION_NAME");
                } catch (NoSuchFieldException ignored) {
                }
            }
            String versionName = "";
            if (ReflectCache.versionNameField != null) {
                try {
                    // Static field read with a null receiver; any failure leaves the name as "".
                    versionName = (String) ReflectCache.versionNameField.get(null);
                } catch (Throwable ignored) {
                    versionName = "";
                }
            }
            versionInfo.put("version_name", versionName);

            buildConfig = ReflectCache.loadBuildConfig(context);
            if (ReflectCache.versionCodeField == null && buildConfig != null) {
                try {
                    ReflectCache.versionCodeField = buildConfig.getDeclaredField("VERSION_CODE");
                } catch (NoSuchFieldException ignored) {
                }
            }
            // Stays -1 when the field is missing, unreadable or null.
            Integer versionCode = -1;
            if (ReflectCache.versionCodeField != null) {
                try {
                    Object code = ReflectCache.versionCodeField.get(null);
                    if (code != null) versionCode = (Integer) code;
                } catch (Throwable ignored) {
                    // 可能会报异常
                }
            }
            versionInfo.put("version_code", versionCode);
            // An update code already in the headers survives; otherwise it mirrors the version
            // code just stored.
            if (versionInfo.get("update_version_code") == null) {
                versionInfo.put("update_version_code", versionInfo.get("version_code"));
            }
        }
        return versionInfo;
    }
}
