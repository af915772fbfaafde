/*
 * Resolves the folder named npth inside the app's private files directory.
 */
package storage;

import android.content.Context;

import java.io.File;

public final class AdErrorInfo {
    // 监控文件的根目录
    public static File getRootDir(Context context) {
        return new File(context.getFilesDir(), "npth");
    }
}
