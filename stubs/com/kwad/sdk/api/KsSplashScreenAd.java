// Stand-in for the KS ad SDK's splash ad: it keeps its listener.
package com.kwad.sdk.api;

public class KsSplashScreenAd extends KsBaseAd {
    public interface SplashScreenAdInteractionListener {
    }

    public void setSplashScreenAdListener(SplashScreenAdInteractionListener listener) {
        this.listener = listener;
    }
}
