package gdt;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * Reports an express ad's video end and video errors to `callback`, which the mediation SDK sets.
 */
public final class ExpressVideoAd {
    public Function<SparseArray<Object>, Object> callback;

    public ExpressVideoAd(NativeExpressADView view) {
        // Only the media overloads reach this dispatcher, and they take any type.
        view.setMediaListener(new AdCallbackDispatcher(5, this));
    }
}
