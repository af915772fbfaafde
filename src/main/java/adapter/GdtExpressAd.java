package adapter;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * A GDT express ad for the mediation SDK: its exposure and clicks (dispatcher type 5) go to
 * `mGMAd`.
 */
public final class GdtExpressAd extends MediationBaseAdBridge {
    public GdtExpressAd(NativeExpressADView view, Function<SparseArray<Object>, Object> gmAd) {
        this.mGMAd = gmAd;
        view.setAdEventListener(new AdCallbackDispatcher(5, this));
    }
}
