/*
 * Row tag for ad-slot rows: id text and clickable root.
 */
package app.tools.preview;

import android.view.View;
import android.widget.TextView;

public final class RitItemHolder
{
	public TextView idView;

	public View rootView;
}
