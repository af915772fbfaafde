package config;

import com.bytedance.tools.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One ad network the tools know, from the config file: its key, name, the adapter and SDK classes
 * that tell whether the app carries it, and the manifest components it needs.
 */
public final class AdnConfig implements Serializable {
    public final String adnKey;
    public final String name;
    public final String adapterClass;
    public final String sdkClass;
    public final ArrayList<String> manifest = new ArrayList<>();

    public AdnConfig(JSONObject json) {
        adnKey = json.optString("key");
        name = json.optString("name");
        adapterClass = json.optString("adapter");
        sdkClass = json.optString("sdk");
        JSONArray components = json.optJSONArray("manifest");
        for (int i = 0; components != null && i < components.length(); i++) {
            manifest.add(components.optString(i));
        }
    }

    /** The icon of a network key; networks without their own get the plain one. */
    public static int iconOf(String adnKey) {
        switch (adnKey) {
            case "pangle":
                return R.drawable.ttt_adn_pangle;
            case "gdt":
                return R.drawable.ttt_adn_gdt;
            case "ks":
                return R.drawable.ttt_adn_ks;
            default:
                return R.drawable.ttt_adn_other;
        }
    }

    public int getIconRes() {
        return iconOf(adnKey);
    }

    public String getName() {
        return name;
    }

    public String getAdnKey() {
        return adnKey;
    }
}
