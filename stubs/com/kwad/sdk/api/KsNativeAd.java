// Stand-in for the KS ad SDK's native ad: it keeps its listener.
package com.kwad.sdk.api;

public class KsNativeAd extends KsBaseAd {
    public interface VideoPlayListener {
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.listener = listener;
    }
}
