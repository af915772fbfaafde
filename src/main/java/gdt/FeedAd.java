package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One feed ad of a feed load.
 */
public final class FeedAd {
    public boolean destroyed;
    public FeedAdEventHandler eventHandler;
    public NativeUnifiedADData adData;
}
