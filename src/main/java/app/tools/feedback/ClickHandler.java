/*
 * Sends each click by kind to one of six actions on target: start a feedback upload, toggle a fold
 * spinner, select a radio bar, dismiss a dialog, finish a list host, or show a dislike dialog. For
 * kind 0 it puts the activity into its uploading state, shows a looping loading animation and a
 * toast, and passes itself to a new thread as the payload of BackgroundTask kind 0. That task
 * reads the activity back through target. Each case casts target, so kind and target must agree.
 */
package app.tools.feedback;

import rit.select.RadioBar;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;
import com.bytedance.tools.R;
import com.bytedance.tools.ui.FeedBackActivity;
import com.bytedance.tools.ui.view.FoldSpinnerView;

import list.ListHost;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 4 pick their own cases; any other value falls to the dislike-dialog case.
     */
    public final int kind;
    /**
     * Read back by BackgroundTask kind 0, which casts it to FeedBackActivity.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FeedBackActivity activity = (FeedBackActivity) target;
                // uploading blocks repeat submissions. Nothing in this class clears it, so later
                // clicks do nothing.
                if (!activity.uploading) {
                    // Set on the UI thread before the worker starts, so a second tap during the
                    // upload sees it.
                    activity.uploading = true;
                    // The animation is built only when loadingAnimation is null and reused
                    // otherwise. ResultUpdater sets it back to null when it finishes.
                    if (activity.loadingAnimation == null) {
                        // The view stays hidden while the frames are built, and is shown only once
                        // the animation is attached.
                        activity.loadingView.setVisibility(View.GONE);
                        AnimationDrawable animationDrawable = activity.loadingAnimation;
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                            activity.loadingAnimation = null;
                        }
                        // 24 frames of 40 ms each make a 960 ms cycle.
                        AnimationDrawable animationDrawable2 = new AnimationDrawable();
                        activity.loadingAnimation = animationDrawable2;
                        animationDrawable2.addFrame(activity.getDrawable(R.drawable.tt_live_loading_0), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_1), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_2), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_3), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_4), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_5), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_6), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_7), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_8), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_9), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_10), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_11), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_12), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_13), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_14), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_15), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_16), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_17), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_18), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_19), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_20), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_21), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_22), 40);
                        activity.loadingAnimation.addFrame(activity.getDrawable(R.drawable.tt_live_loading_23), 40);
                        // Non-one-shot, so the frames repeat until ResultUpdater stops the
                        // animation.
                        activity.loadingAnimation.setOneShot(false);
                    }
                    // Shown here whether the animation was just built or reused from a previous
                    // click.
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.loadingView.setImageDrawable(activity.loadingAnimation);
                    activity.loadingAnimation.start();
                    Toast.makeText(activity, "问题反馈中，请稍等，需要上传穿山甲日志信息...", Toast.LENGTH_SHORT).show();
                    // The upload runs off the UI thread, and the click returns at once; results
                    // come back through the FeedbackManager.
                    new Thread(new BackgroundTask(0, this)).start();
                    return;
                }
                // Reached when an upload is already marked, so the click has no effect.
                return;
            case 1:
                FoldSpinnerView foldSpinnerView = (FoldSpinnerView) target;
                // Flips the flag, then applyFold redraws from the new value; reversing the order
                // would apply the old state.
                foldSpinnerView.expanded = !foldSpinnerView.expanded;
                foldSpinnerView.applyFold();
                return;
            case 2:
                RadioBar radioBar = (RadioBar) target;
                // Both the bar's own button and the group are updated, and the group is checked by
                // the bar's view id.
                radioBar.radioButton.setChecked(true);
                radioBar.radioGroup.check(radioBar.getId());
                return;
            case 3:
                ((Dialog) target).dismiss();
                return;
            case 4:
                ((ListHost) target).finish();
                return;
            default:
                ((MediationAdDislike) target).showDislikeDialog();
                return;
        }
    }
}
