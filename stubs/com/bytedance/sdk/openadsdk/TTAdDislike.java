// Stand-in for the ad SDK's dislike dialog: a plain list of reasons.
package com.bytedance.sdk.openadsdk;

import android.app.AlertDialog;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;

public final class TTAdDislike implements MediationAdDislike {
    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    private static final String[] REASONS = {"不感兴趣", "内容重复", "看过了"};
    private final Context context;
    private DislikeInteractionCallback callback;

    public TTAdDislike(Context context) {
        this.context = context;
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    /** The callback set when the user chooses is the one that hears the choice. */
    @Override
    public void showDislikeDialog() {
        new AlertDialog.Builder(context)
                .setTitle("不喜欢")
                .setItems(REASONS, (dialog, which) -> {
                    if (callback != null) callback.onSelected(which, REASONS[which], false);
                })
                .setOnCancelListener(dialog -> {
                    if (callback != null) callback.onCancel();
                })
                .show();
        if (callback != null) callback.onShow();
    }
}
