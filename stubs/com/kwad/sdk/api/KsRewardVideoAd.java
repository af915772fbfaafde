// Stand-in for the KS ad SDK's reward video ad: it keeps its listener.
package com.kwad.sdk.api;

public class KsRewardVideoAd extends KsBaseAd {
    public interface RewardAdInteractionListener {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }
}
