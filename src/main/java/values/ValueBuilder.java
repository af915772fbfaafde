package values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public final class ValueBuilder {
    /**
     * Built through the one-argument constructor, so this shared map has no PluginValueSet.
     */
    public static final ValueMap EMPTY = new ValueBuilder(new SparseArray<>(0)).build();
    public static final ValueDefault DEFAULT = new ValueDefault(1);
    public final SparseArray entries;
    public PluginValueSet valueSet;

    /**
     * Stores both arguments as given. Unlike the one-argument form, a null array is not replaced.
     */
    public ValueBuilder(SparseArray sparseArray, PluginValueSet pluginValueSet) {
        this.entries =sparseArray;
        this.valueSet=pluginValueSet;
    }

    public ValueBuilder(SparseArray sparseArray) {
        // A null array becomes a fresh empty one so the put methods never hit null; valueSet stays
        // null.
        this.entries =  sparseArray ==null ? new SparseArray<>(): sparseArray ;
    }
    public static final ValueBuilder create() {
        return new ValueBuilder(new SparseArray<>());
    }

    public static final ValueBuilder createWith(PluginValueSet pluginValueSet) {
        return new ValueBuilder(new SparseArray<>(), pluginValueSet);
    }

    public final  ValueMap build() {
        return new ValueMap(entries,valueSet);
    }

    /**
     * SparseArray.put replaces any earlier value under the same key, so the last put wins.
     */
    public final  void putFloat(int i, float f) {
        entries.put(i, f);
    }

    public final  void putInt(int i, int i2) {
        entries.put(i, i2);
    }

    public final  void putObject(int i, Object obj) {
        entries.put(i, obj);
    }

    public final  void putString(int i, String str) {
        entries.put(i, str);
    }

    public final  void putBoolean(int i, boolean z) {
        entries.put(i, z);
    }
}
