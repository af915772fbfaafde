// Stand-in for the ad SDK's full-screen player: a dialog with a plain view and a close label.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FullScreenShow {
    private FullScreenShow() {
    }

    /** Shows the ad; a tap on it runs onClick, closing the dialog runs onClose. */
    static Dialog show(Activity activity, TextView body, Runnable onClick, Runnable onClose) {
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
        body.setOnClickListener(v -> onClick.run());
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
