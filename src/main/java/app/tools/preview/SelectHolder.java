package app.tools.preview;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 有select条件的Item带开关的选项
 * 
 */
public final class SelectHolder
{
	/**
	 * The title and icon are kept, so a recycled row shows its own item's title and select state.
	 */
	public ImageView iconView;
	public TextView titleView;
}
