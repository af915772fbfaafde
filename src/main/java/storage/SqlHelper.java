package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bytedance.tools.ToolsProvider;

/**
 * The tools' one SQLite database. Table setting_global_info holds the privacy setting rows that
 * CustomController reads by id; it is created and seeded on first open. Each use opens and closes
 * its own helper.
 */
public final class SqlHelper extends SQLiteOpenHelper {
    // id, group, title, kind (0 switch, 1 input), default value
    static final Object[][] SETTINGS = {
            {7, "位置", "允许使用位置信息", 0, "1"},
            {8, "位置", "自定义位置(经纬度)", 1, ""},
            {9, "设备信息", "允许读取手机状态", 0, "1"},
            {10, "设备信息", "自定义IMEI", 1, ""},
            {13, "设备信息", "自定义OAID", 1, ""},
            {22, "设备信息", "允许使用AndroidId", 0, "1"},
            {11, "网络", "允许读取WiFi状态", 0, "1"},
            {18, "网络", "自定义WiFi Mac地址", 1, ""},
            {12, "其他", "允许写外部存储", 0, "1"},
            {17, "其他", "允许读取应用列表", 0, "1"},
    };

    public SqlHelper(Context context) {
        super(context.getApplicationContext(), "tt_mediation_tools.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE setting_global_info (_id INTEGER PRIMARY KEY, group_name TEXT, title TEXT, kind INTEGER, value TEXT)");
        for (Object[] row : SETTINGS) {
            db.execSQL("INSERT INTO setting_global_info (_id, group_name, title, kind, value) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{row[0], row[1], row[2], row[3], SettingStore.encode((String) row[4])});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static int update(Context context, String table, ContentValues values, String where, String[] args) {
        try (SqlHelper helper = new SqlHelper(context)) {
            return helper.getWritableDatabase().update(table, values, where, args);
        }
    }

    /** True once the tools' database opens (created and seeded if new). */
    public static boolean isReady(Context context) {
        try (SqlHelper helper = new SqlHelper(context)) {
            return helper.getWritableDatabase().isOpen();
        } catch (Exception e) {
            Log.w("TT_TOOLS", e.toString());
            return false;
        }
    }

    /** versionName of an installed package, "" when it is absent. */
    public static String packageVersion(String packageName) {
        try {
            String name = ToolsProvider.appContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** versionCode of the live plugin package, "" when it is absent. */
    public static String liveApiVersion() {
        try {
            return String.valueOf(ToolsProvider.appContext.getPackageManager().getPackageInfo("com.byted.live.lite", 0).versionCode);
        } catch (Exception e) {
            return "";
        }
    }
}
