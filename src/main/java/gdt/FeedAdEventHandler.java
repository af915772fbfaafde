package gdt;

/**
 * The event handler bound to one FeedAd.
 */
public final class FeedAdEventHandler {
    public final FeedAd ad;

    public FeedAdEventHandler(FeedAd ad) {
        this.ad = ad;
    }
}
