// Stand-in for an ad SDK helper named so by R8: s puts a result code and its class under two
// keys; C logs a text with a value.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.util.Log;
import android.util.SparseArray;

public final class a_2 {
    public static void s(int code, SparseArray<Object> array, int codeKey, int classKey, Class<?> cls) {
        array.put(codeKey, code);
        array.put(classKey, cls);
    }

    public static void C(String text, Object value) {
        Log.i("TMe", text + value);
    }
}
