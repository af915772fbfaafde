package adapter;

import android.app.Activity;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationAdLoader;

/**
 * Loads a GDT banner for the mediation SDK's `adLoader`, which gets the success or the failure.
 */
public final class GdtBannerLoader {
    public MediationAdLoader adLoader;

    public GdtBannerAd load(Activity activity, String slotId, MediationAdLoader adLoader, Function<SparseArray<Object>, Object> gmAd) {
        this.adLoader = adLoader;
        GdtBannerAd ad = new GdtBannerAd(this, gmAd);
        ad.load(activity, slotId);
        return ad;
    }
}
