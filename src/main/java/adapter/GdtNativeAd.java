package adapter;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT native ad for the mediation SDK: its exposure and clicks (dispatcher type 4) go to `mGMAd`.
 */
public final class GdtNativeAd extends MediationBaseAdBridge {
    public GdtNativeAd(NativeUnifiedADData adData, Function<SparseArray<Object>, Object> gmAd) {
        this.mGMAd = gmAd;
        adData.setNativeAdEventListener(new AdCallbackDispatcher(4, this));
    }
}
