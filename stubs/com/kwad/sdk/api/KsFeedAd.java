// Stand-in for the KS ad SDK's feed (banner) ad: it keeps its listener.
package com.kwad.sdk.api;

public class KsFeedAd extends KsBaseAd {
    public interface AdInteractionListener {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
