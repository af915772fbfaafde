// Stand-in for the ad SDK's splash ad and the small card it leaves after closing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CSJSplashAd extends StandInAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }

    private SplashAdListener listener;
    private SplashCardListener cardListener;

    CSJSplashAd(Context context, AdSlot adSlot) {
        super(context, adSlot);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashCardListener(SplashCardListener listener) {
        this.cardListener = listener;
    }

    /** Tapping the ad is a click; its skip label closes it and then readies the card. */
    public void showSplashView(ViewGroup container) {
        FrameLayout frame = new FrameLayout(context);
        // The stub draws only a coloured label carrying the code id, a fixed 600 pixels tall,
        // where the SDK's splash ad shows the ad's own creative.
        frame.addView(plainView("CSJSplashAd", Color.rgb(0x00, 0x83, 0x8F)), new FrameLayout.LayoutParams(-1, 600));
        frame.getChildAt(0).setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
            runDownload();
        });
        frame.addView(label("跳过", v -> {
            container.removeView(frame);
            if (listener != null) listener.onSplashAdClose(this, 1);
            if (cardListener != null) cardListener.onSplashCardReadyToShow(this);
        }), new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        container.addView(frame);
        if (listener != null) listener.onSplashAdShow(this);
    }

    /** The card: a small view in the container, with a close label. */
    public void showSplashCardView(ViewGroup container, String codeId) {
        FrameLayout card = new FrameLayout(context);
        TextView body = plainView("卡片", Color.rgb(0x00, 0x60, 0x64));
        body.setText("卡片 " + codeId);
        body.setOnClickListener(v -> {
            if (cardListener != null) cardListener.onSplashCardClick();
        });
        card.addView(body, new FrameLayout.LayoutParams(-1, 240));
        card.addView(label("×", v -> {
            container.removeView(card);
            if (cardListener != null) cardListener.onSplashCardClose();
        }), new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        container.addView(card);
    }

    private TextView label(String text, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 8, 24, 8);
        view.setOnClickListener(onClick);
        return view;
    }
}
