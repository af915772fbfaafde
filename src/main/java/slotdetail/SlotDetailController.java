/*
 * Maps a slot detail screen's ad type string to what that screen needs. createProvider and
 * callbackRows switch on the same seven type names, and both send any other type to the reward
 * video branch, so a new type must go into both switches to keep provider and rows matched.
 * showOrientationDialog wires one dialog to the activity and to this controller before showing it.
 */
package slotdetail;

import android.widget.RadioGroup;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.tools.R;

import java.util.ArrayList;

import ads.nativeview.AdSlotPresenter;
import ads.nativeview.AdSlotProvider;
import ads.nativeview.DrawFeedHolder;
import ads.nativeview.FullScreenVideoHolder;
import ads.nativeview.FullVideoAdState;
import ads.nativeview.NativeAdSlot;
import ads.nativeview.RewardVideoHolder;
import ads.nativeview.SplashAdSlot;
import app.orientation.OrientationClickListener;
import app.orientation.OrientationDialog;
import app.tools.listener.RadioCheckListener;
import config.AdSlotConfig;

/**
 * Picks the slot provider and the callback rows by ad type, and opens the orientation / ad-style
 * dialog whose confirm sets the activity's orientation and label.
 */
public final class SlotDetailController {
    public final AdSlotDetailActivity activity;

    public SlotDetailController(AdSlotDetailActivity activity) {
        this.activity = activity;
    }

    /** The provider of an ad type; reward video for an unknown one. */
    public AdSlotProvider createProvider(String adType) {
        switch (adType) {
            case "express":
                // Express and banner share one provider class; the flag is false here and true for
                // banner.
                return new NativeAdSlot(false);
            case "banner":
                return new NativeAdSlot(true);
            case "feed":
                return new AdSlotPresenter();
            case "draw":
                return new DrawFeedHolder();
            case "splash":
                return new SplashAdSlot();
            case "full_video":
                return new FullVideoAdState();
            case "interstitial_full":
                return new FullScreenVideoHolder();
            default:
                // Any unlisted type, including a misspelt one, gets reward video.
                return new RewardVideoHolder();
        }
    }

    /** One row per callback that the ad type's listeners report. */
    public ArrayList<AdSlotConfig> callbackRows(String adType) {
        // Holds a string array resource id; each branch chooses which list of callback names
        // becomes the rows.
        int names;
        switch (adType) {
            case "express":
            case "banner":
                names = R.array.ttt_callbacks_express;
                break;
            case "feed":
            case "draw":
                names = R.array.ttt_callbacks_feed;
                break;
            case "splash":
                names = R.array.ttt_callbacks_splash;
                break;
            case "full_video":
                names = R.array.ttt_callbacks_full_video;
                break;
            case "interstitial_full":
                names = R.array.ttt_callbacks_interstitial_full;
                break;
            default:
                names = R.array.ttt_callbacks_reward_video;
        }
        ArrayList<AdSlotConfig> rows = new ArrayList<>();
        // One row per string, in the resource's order; for "draw" the feed list is used, the same
        // list as "feed".
        for (String name : activity.getResources().getStringArray(names)) {
            rows.add(new AdSlotConfig(name));
        }
        return rows;
    }

    public void showOrientationDialog() {
        OrientationDialog dialog = new OrientationDialog(activity);
        dialog.setContentView(R.layout.ttt_dialog_orientation);
        // The dialog starts from the activity's current orientation.
        dialog.orientation = activity.orientation;
        // Lets the dialog reach this controller, and through it the activity, when it is
        // confirmed.
        dialog.mListener = this;
        RadioGroup orientation = dialog.findViewById(R.id.orientation_group);
        // Kinds 1 and 2 tell the shared listener class which group changed: orientation here, ad
        // style below.
        orientation.setOnCheckedChangeListener(new RadioCheckListener(1, dialog));
        RadioGroup style = dialog.findViewById(R.id.style_group);
        style.setOnCheckedChangeListener(new RadioCheckListener(2, dialog));
        // Cancel is kind 0 and confirm kind 1 of the same click listener class on this dialog.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new OrientationClickListener(dialog, 0));
        dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new OrientationClickListener(dialog, 1));
        // Shown only after the layout and every listener are in place.
        dialog.show();
    }
}
