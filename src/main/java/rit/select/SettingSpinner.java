/*
 * Foldable list of setting rows. refreshItems adds one row per ConfigItem in setting.items,
 * showing its title and a selected or unselected icon from isSelected. It attaches an
 * ItemClickListener to clickable rows, then applies the fold state. context and setting must be
 * assigned before refreshItems. onFoldChanged writes the fold state back to setting.expanded.
 * DialogButtonListener calls isSelected after a save to refresh a row icon.
 */
package rit.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.ui.view.FoldSpinnerView;

import config.ConfigItem;

public final class SettingSpinner extends FoldSpinnerView {
    public static final int DEFAULT_INDEX = 0;
    public ConfigItem setting;
    public Context context;

    public SettingSpinner(Context context) {
        super(context);
    }

    /**
     * Example: kind 0 is selected only for "1". Kind 1 is selected when any comma-separated part
     * is non-empty and not "null", so ",120.1" is selected and "null" is not. Any other kind is
     * never selected.
     */
    public static boolean isSelected(ConfigItem element) {
        if (element.kind == 0) {
            return "1".equals(element.value);
        } else if (element.kind == 1) {
            String value = element.value;
            String[] array = value != null ? value.split(",") : null;
            if (array != null && array.length != 0) {
                int size = array.length;
                for (int i = 0; i < size; ++i) {
                    String item = array[i];
                    if (!"null".equals(item) && !TextUtils.isEmpty(item)) return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onFoldChanged(boolean expanded) {
        setting.expanded = expanded;
    }

    public final void refreshItems() {
        for (int i = 0; i < setting.items.size(); i++) {
            ConfigItem element = (ConfigItem) setting.items.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_text_item_image, this, false);
            TextView textView = view.findViewById(R.id.item_title);
            textView.setText(element.title);
            if (isSelected(element)) {
                ((ImageView) view.findViewById(R.id.tt_item_select_img)).setImageResource(R.drawable.item_select);
            } else {
                ((ImageView) view.findViewById(R.id.tt_item_select_img)).setImageResource(R.drawable.item_unselect);
            }
            if (element.clickable) {
                // Receives the row view so the save path can update this row's icon later.
                view.setOnClickListener(new ItemClickListener(this, element, view));
            } else {
                view.setOnClickListener(null);
            }
            addView(view);
        }
        applyFold();
    }
}
