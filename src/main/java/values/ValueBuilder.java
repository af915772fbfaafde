package values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public final class ValueBuilder {
    /**
     * Shared empty map, built once from a zero-capacity array with no value set.
     */
    public static final ValueMap EMPTY = new ValueBuilder(new SparseArray<>(0)).build();
    public static final ValueDefault DEFAULT = new ValueDefault(1);
    public final SparseArray entries;
    /**
     * Stays null unless the builder came from the two-argument constructor or createWith.
     */
    public PluginValueSet valueSet;

    public ValueBuilder(SparseArray sparseArray, PluginValueSet pluginValueSet) {
        this.entries =sparseArray;
        this.valueSet=pluginValueSet;
    }

    public ValueBuilder(SparseArray sparseArray) {
        // A null array is replaced by a new empty one, so the put methods never write into null.
        this.entries =  sparseArray ==null ? new SparseArray<>(): sparseArray ;
    }
    public static final ValueBuilder create() {
        return new ValueBuilder(new SparseArray<>());
    }

    public static final ValueBuilder createWith(PluginValueSet pluginValueSet) {
        return new ValueBuilder(new SparseArray<>(), pluginValueSet);
    }

    public final  ValueMap build() {
        // Each call wraps the builder's current array and value set, so build can be called again
        // after further puts. Repeated puts on one key keep only the last value.
        return new ValueMap(entries,valueSet);
    }

    public final  void putFloat(int key, float value) {
        entries.put(key, value);
    }

    public final  void putInt(int key, int value) {
        entries.put(key, value);
    }

    public final  void putObject(int key, Object value) {
        entries.put(key, value);
    }

    public final  void putString(int key, String value) {
        entries.put(key, value);
    }

    public final  void putBoolean(int key, boolean value) {
        entries.put(key, value);
    }
}
