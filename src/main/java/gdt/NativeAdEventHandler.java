package gdt;

/**
 * The event handler bound to one NativeAd.
 */
public final class NativeAdEventHandler {
    public final NativeAd ad;

    public NativeAdEventHandler(NativeAd ad) {
        this.ad = ad;
    }
}
