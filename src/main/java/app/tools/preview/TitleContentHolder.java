/*
 * Row tag caching the title and value text views of text rows.
 */
package app.tools.preview;

import android.widget.TextView;

public final class TitleContentHolder
{
	public TextView titleView;
	public TextView contentView;
}
