// Stand-in for the ad SDK: what every ad object of the stand-in shares (plain view, download calls).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public abstract class StandInAd {
    final Context context;
    final AdSlot adSlot;
    private final MediationBaseManager mediationManager;
    private TTAppDownloadListener downloadListener;
    private TTAdDislike dislike;

    StandInAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
        this.mediationManager = new MediationBaseManager(adSlot.getCodeId(), adSlot.isExpressAd());
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /** The ad's one dislike dialog; its close mark opens it. */
    public TTAdDislike getDislikeDialog(Activity activity) {
        if (dislike == null) dislike = new TTAdDislike(activity);
        return dislike;
    }

    /** The listener hears at once that nothing is downloading; a click then runs a download. */
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
        if (listener != null) post(listener::onIdle);
    }

    void runDownload() {
        TTAppDownloadListener listener = downloadListener;
        if (listener == null) return;
        String file = adSlot.getCodeId() + ".apk";
        post(() -> {
            listener.onDownloadActive(100, 50, file, "stand-in app");
            listener.onDownloadFinished(100, file, "stand-in app");
            listener.onInstalled(file, "stand-in app");
        });
    }

    /** A plain coloured label that stands for the ad's creative. */
    TextView plainView(String kind, int color) {
        TextView view = new TextView(context);
        view.setText(kind + " " + adSlot.getCodeId() + (adSlot.getOrientation() == 2 ? " 横屏" : ""));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(240);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    /**
     * Shows the ad full screen, a close label above it: a tap on the ad is a bar click and runs a
     * download, closing runs onClose; onShow runs at once and onEnd on the next turn.
     */
    void showFullScreen(Activity activity, TextView body, Runnable onBarClick, Runnable onClose, Runnable onShow,
            Runnable onEnd) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        layout.addView(body, new LinearLayout.LayoutParams(-1, 0, 1));
        body.setOnClickListener(v -> {
            onBarClick.run();
            runDownload();
        });
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
        post(onEnd);
    }

    /** A rendered ad: the plain label (a tap on it runs onClick) with a close mark for the dislike dialog. */
    FrameLayout expressView(String kind, int color, Runnable onClick) {
        FrameLayout frame = new FrameLayout(context);
        TextView body = plainView(kind, color);
        body.setOnClickListener(v -> onClick.run());
        frame.addView(body);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> {
            if (dislike != null) dislike.showDislikeDialog();
        });
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        return frame;
    }

    /** Runs once, when the view is first attached to a window. */
    static void onFirstAttach(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
