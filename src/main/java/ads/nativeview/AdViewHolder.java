/*
 * Base holder for the title, icon, source, call-to-action, description and dislike views that the
 * native ad layouts share.
 */
package ads.nativeview;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AdViewHolder {
    public TextView titleView;
    public ImageView iconImage;
    public TextView sourceView;
    public Button callToActionButton;
    public TextView descriptionView;
    public ImageView dislikeImage;

}
