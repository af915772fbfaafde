package app.listadapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.nativeview.LoadError;
import config.AdSlotConfig;

/**
 * Caches one callback-list row's views. The info panel shows the row's load error, if any.
 */
public final class CallbackViewHolder {
    public RelativeLayout callbackLayout;
    public TextView callbackName;
    public ImageView rightArrow;
    public LinearLayout infoLayout;
    public TextView content;

    public void showInfo(AdSlotConfig config) {
        LoadError error = config.loadError;
        if (error != null) {
            content.setText("error_code = " + error.errorCode + "\nerror_message = " + error.errorMessage);
        }
    }
}
