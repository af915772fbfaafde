// Stand-in for the GDT ad SDK's banner: a plain coloured view; loadAD answers its listener on the
// main looper, and the banner is exposed once it is attached to a window.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;

public class UnifiedBannerView extends TextView {
    /** The stand-in's one ad bids this price (fen) at level "A". */
    public static final int ECPM = 100;
    public final String posId;
    public final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setText("GDT banner " + posId);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
    }

    public void loadAD() {
        GDTAdSdk.answer(posId, listener::onNoAD, listener::onADReceive);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    public int getECPM() {
        return ECPM;
    }

    public String getECPMLevel() {
        return "A";
    }
}
