/*
 * Caches a title and subtitle view pair for one list row.
 */
package app.listadapter;

import android.widget.TextView;

public final class TextPairHolder {
    public TextView titleText;
    public TextView subtitleText;
}
