package gdt;

import android.content.Context;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.comm.util.AdError;

/**
 * Loads GDT feed ads (dispatcher type 7, the default branches), reported as FeedAd wrappers.
 */
public final class FeedLoader {
    public Function<SparseArray<Object>, Object> callback;

    public void load(Context context, String slotId, int count, Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
        new NativeUnifiedAD(context, slotId, new AdCallbackDispatcher(7, this)).loadData(count);
    }

    /** Reports a failed load as 60001 with the error under 50006. */
    public static void notifyError(FeedLoader loader, AdError error) {
        if (loader.callback != null) {
            SparseArray<Object> sa = new SparseArray<>();
            sa.put(-99999987, 60001);
            sa.put(-99999985, null);
            sa.put(50006, new AdErrorWrapper(error));
            loader.callback.apply(sa);
        }
    }
}
