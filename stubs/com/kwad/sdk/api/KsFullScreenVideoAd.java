// Stand-in for the KS ad SDK's full screen video ad: it keeps its listener.
package com.kwad.sdk.api;

public class KsFullScreenVideoAd extends KsBaseAd {
    public interface FullScreenVideoAdInteractionListener {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }
}
