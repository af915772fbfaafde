package app.tools.preview;

import android.widget.ImageView;

/**
 * 有select条件的Item带开关的选项
 * 
 */
public final class SelectHolder
{
	/**
	 * Only the icon is kept, so a recycled row updates just its select state.
	 */
	public ImageView iconView;
}
