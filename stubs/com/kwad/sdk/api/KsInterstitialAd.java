// Stand-in for the KS ad SDK's interstitial ad: it keeps its listener.
package com.kwad.sdk.api;

public class KsInterstitialAd extends KsBaseAd {
    public interface AdInteractionListener {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
