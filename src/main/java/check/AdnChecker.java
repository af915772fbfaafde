package check;

import android.content.Context;
import android.util.Log;

import com.bytedance.tools.ToolsProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Holds the tools' config file (assets/tt_tools_config.json: the networks, the rits with their
 * waterfall slots, the preview aid/cid lists) and answers questions about its networks.
 */
public final class AdnChecker {
    private static JSONObject config;

    /** The config file, read once; an empty object when it cannot be read. */
    public static synchronized JSONObject config(Context context) {
        if (config == null) {
            try (InputStream in = context.getAssets().open("tt_tools_config.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                config = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            } catch (Exception e) {
                Log.w("TT_TOOLS", e.toString());
                return new JSONObject();
            }
        }
        return config;
    }

    /** The config entry of one network; empty when the key is unknown. */
    public static JSONObject network(String adnKey) {
        JSONArray networks = config(ToolsProvider.appContext).optJSONArray("networks");
        for (int i = 0; networks != null && i < networks.length(); i++) {
            if (networks.optJSONObject(i).optString("key").equals(adnKey)) {
                return networks.optJSONObject(i);
            }
        }
        return new JSONObject();
    }

    /** A network whose entry lists no manifest components cannot be checked. */
    public static boolean isManifestUnsupported(String adnKey) {
        return !network(adnKey).has("manifest");
    }

    /** True once the tools' config is there, so a slot can be loaded with it. */
    public static boolean isReady() {
        return ToolsProvider.appContext != null && config(ToolsProvider.appContext).length() > 0;
    }
}
