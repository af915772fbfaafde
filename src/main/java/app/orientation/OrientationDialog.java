/*
 * Dialog carrying the chosen orientation and a listener object, both read by
 * OrientationClickListener when a button is clicked.
 */
package app.orientation;

import android.app.Dialog;
import android.content.Context;

public final class OrientationDialog extends Dialog {
    public int orientation;
    public Object mListener;

    public OrientationDialog(Context context) {
        super(context);
    }
}
