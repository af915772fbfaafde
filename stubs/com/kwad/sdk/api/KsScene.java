// Stand-in for the KS ad SDK's load request: the slot id.
package com.kwad.sdk.api;

public class KsScene {
    public final String posId;

    public KsScene(String posId) {
        this.posId = posId;
    }
}
