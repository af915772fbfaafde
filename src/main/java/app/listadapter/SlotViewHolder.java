/*
 * Holds the views of one slot row in MainListAdapter's mode 0, filled once when the row is
 * inflated and then reused through the view tag.
 */
package app.listadapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SlotViewHolder {

    public final MainListAdapter adapter;

    public RelativeLayout slotLayout;

    public TextView slotId;

    public TextView biddingAd;

    public ImageView icon;

    public TextView loadStatus;

    public SlotViewHolder(MainListAdapter adapter) {
        this.adapter = adapter;
    }
}
