// Stand-in for the GDT ad SDK's express ad view: a plain coloured view. render exposes it and
// plays its video to the end on the main looper; an empty slot id gets the video error.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;

public class NativeExpressADView extends TextView {
    public final String posId;
    public NativeADEventListener adEventListener;
    public NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, String posId) {
        super(context);
        this.posId = posId;
        setText("GDT express " + posId);
        setBackgroundColor(Color.rgb(144, 202, 249));
        setTextColor(Color.BLACK);
    }

    public void setAdEventListener(NativeADEventListener listener) {
        adEventListener = listener;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public void render() {
        GDTAdSdk.answer(posId, error -> {
            if (mediaListener != null) {
                mediaListener.onVideoError(this, error);
            }
        }, () -> {
            if (adEventListener != null) {
                adEventListener.onADExposed();
            }
            if (mediaListener != null) {
                mediaListener.onVideoComplete(this);
            }
        });
    }
}
