package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One native ad of a native list.
 */
public final class NativeAd {
    public boolean destroyed;
    public NativeAdEventHandler eventHandler;
    public NativeUnifiedADData adData;
}
