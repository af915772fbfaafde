package storage;

import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;
import android.util.Base64;

import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Reads the tools' stored settings, and the small file helpers of the tools. Values are stored
 * Base64-encoded (encode / decode).
 */
public final class SettingStore {

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    public static String decode(String stored) {
        return stored == null ? null : new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** The stored value of setting id, decoded; null when the row is missing. */
    public static String getValue(Context context, int id) {
        try (SqlHelper helper = new SqlHelper(context);
             Cursor cursor = helper.getReadableDatabase().rawQuery(
                     "SELECT value FROM setting_global_info WHERE _id = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst() ? decode(cursor.getString(0)) : null;
        }
    }

    public static void writeFile(OutputStream out, File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /** A stable id of the given length (at most 32) derived from the app and ANDROID_ID. */
    public static String deviceId(Context context, int length) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + ":" + androidId;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, length);
    }
}
