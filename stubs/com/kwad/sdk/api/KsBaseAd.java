// Stand-in base of the KS ad SDK's ads: the interaction listener each holds (this stand-in shows no
// ad, so it calls none), and the bid win notice (kept in winPrice, -1 until sent).
package com.kwad.sdk.api;

public abstract class KsBaseAd {
    public Object listener;
    public int winPrice = -1;

    public void sendWinNotification(int price) {
        winPrice = price;
    }
}
