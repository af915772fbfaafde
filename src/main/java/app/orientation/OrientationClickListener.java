/*
 * Handles the orientation dialog's buttons: mode 0 only dismisses the dialog, while any other mode
 * dismisses it and copies the dialog's orientation into the slot detail screen. The dialog's
 * mListener must be a SlotDetailController or null, and its orientation field must be set before
 * the click, because both are read only at click time.
 */
package app.orientation;

import android.view.View;

import slotdetail.SlotDetailController;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;

public final class OrientationClickListener implements View.OnClickListener {
    public final OrientationDialog dialog;
    public final int mode;

    public OrientationClickListener(OrientationDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                OrientationDialog dialog2 = this.dialog;
                dialog2.dismiss();
                // A null listener ends the click after the dismiss with nothing updated on the
                // screen.
                SlotDetailController slotDetailController = (SlotDetailController) dialog2.mListener;
                if (slotDetailController != null) {
                    int orientation = dialog2.orientation;
                    AdSlotDetailActivity adSlotDetailActivity = slotDetailController.activity;
                    adSlotDetailActivity.orientation = orientation;
                    // 1 is portrait, anything else landscape
                    if (orientation == 1) {
                        adSlotDetailActivity.orientationLabel.setText("竖版");
                        return;
                    } else {
                        adSlotDetailActivity.orientationLabel.setText("横版");
                        return;
                    }
                }
                return;
        }
    }
}
