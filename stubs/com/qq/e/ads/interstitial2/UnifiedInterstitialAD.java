// Stand-in for the GDT ad SDK's interstitial and full video ad: loadAD answers its listener on the
// main looper (received, then video cached); show opens and exposes it. Clicks and closing are the
// user's, who calls the listener.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;

public class UnifiedInterstitialAD {
    public final String posId;
    public final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.answer(posId, listener::onNoAD, () -> {
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void show() {
        GDTAdSdk.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
    }
}
