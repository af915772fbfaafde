package gdt;

import android.content.Context;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import com.qq.e.ads.nativ.NativeUnifiedAD;

/**
 * Loads a list of GDT native ads (dispatcher type 8), reported as NativeAd wrappers.
 */
public final class NativeLoader {
    public Function<SparseArray<Object>, Object> callback;

    public void load(Context context, String slotId, int count, Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
        new NativeUnifiedAD(context, slotId, new AdCallbackDispatcher(8, this)).loadData(count);
    }
}
