/*
 * Holds the views of one adn row in MainListAdapter's mode 1, plus the adapter that built it, so
 * bindings can reach the adapter's host activity.
 */
package app.listadapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AdnViewHolder {
    public TextView adnName;
    public TextView adapterStatus;
    public RelativeLayout adnLayout;
    public TextView sdkStatus;

    public TextView manifestStatus;
    public final MainListAdapter adapter;
    public ImageView icon;

    public AdnViewHolder(MainListAdapter adapter) {
        this.adapter = adapter;
    }
}
