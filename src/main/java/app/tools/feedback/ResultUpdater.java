/*
 * Shows the upload result as a toast, hides and stops the loading animation, and, when showText is
 * set, writes text into the activity's feedback field if that field exists.
 */
package app.tools.feedback;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.tools.ui.FeedBackActivity;

/**
 * Runs on the UI thread after an upload because it touches views. Clearing loadingAnimation lets
 * the next submit build a fresh animation.
 */
public final class ResultUpdater implements Runnable {
    public final FeedBackActivity activity;
    public final String message;
    /**
     * When false, text is ignored and the feedback field keeps what the user typed.
     */
    public final boolean showText;
    public final String text;

    public ResultUpdater(FeedBackActivity activity, String message, boolean showText, String text) {
        this.activity = activity;
        this.message = message;
        this.showText = showText;
        this.text = text;
    }

    @Override
    public final void run() {
        FeedBackActivity feedBackActivity = activity;
        Toast.makeText(feedBackActivity, message, Toast.LENGTH_SHORT).show();
        feedBackActivity.loadingView.setVisibility(View.GONE);
        // The null check lets this run even when no animation was started.
        AnimationDrawable animationDrawable = feedBackActivity.loadingAnimation;
        if (animationDrawable != null) {
            animationDrawable.stop();
            feedBackActivity.loadingAnimation = null;
        }
        if (showText) {
            TextView textView = feedBackActivity.feedbackText;
            if (textView != null) {
                textView.setText(text);
            }
        }
    }
}
