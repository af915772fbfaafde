/*
 * Wraps one GDT UnifiedBannerView for the mediation SDK. GdtBannerLoader builds this object with
 * the mediation callback in mGMAd and then calls load.
 */
package adapter;

import android.app.Activity;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * One GDT banner (dispatcher type 6). `finished` is set by the first load report.
 */
public final class GdtBannerAd extends MediationBaseAdBridge {
    public final GdtBannerLoader loader;
    public UnifiedBannerView bannerView;
    public boolean finished;

    public GdtBannerAd(GdtBannerLoader loader, Function<SparseArray<Object>, Object> gmAd) {
        this.loader = loader;
        this.mGMAd = gmAd;
    }

    /**
     * bannerView stays null until this runs. The AdCallbackDispatcher of type 6 points back at
     * this object, so load reports reach it.
     */
    void load(Activity activity, String slotId) {
        bannerView = new UnifiedBannerView(activity, slotId, new AdCallbackDispatcher(6, this));
        bannerView.loadAD();
    }
}
