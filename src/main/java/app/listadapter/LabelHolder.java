/*
 * Caches one label view of a list row so it is looked up once and reused.
 */
package app.listadapter;

import android.widget.TextView;

public final class LabelHolder {
    public TextView label;
}
