package values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

/**
 * The values a ValueBuilder put, with the plug-in value set it carried (may be null).
 */
public final class ValueMap {
    public final SparseArray entries;
    public final PluginValueSet valueSet;

    public ValueMap(SparseArray entries, PluginValueSet valueSet) {
        this.entries = entries;
        this.valueSet = valueSet;
    }
}
