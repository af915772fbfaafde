/*
 * Row click handler for one setting. It builds an InputDialog for kind 1 items, with labeled
 * fields chosen by setting id, and a RadioSwitchDialog preset from the stored "1" for any other
 * kind. It then binds itself, the dialog and the current value into an InfoBinding and shows the
 * dialog. DialogButtonListener later uses that binding to save the edit and refresh this row's
 * icon.
 */
package rit.select;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.bytedance.tools.R;

import config.ConfigItem;
import dialog.CommonDialog;
import dialog.InputDialog;
import dialog.RadioSwitchDialog;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final SettingSpinner spinner;
    public final ConfigItem item;
    public final View anchorView;

    public ItemClickListener(SettingSpinner spinner, ConfigItem item, View anchorView) {
        this.spinner = spinner;
        this.item = item;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        ConfigItem item = this.item;
        CommonDialog dialog;
        // Captured before editing; the save action compares the edited value with this one to
        // decide whether to write.
        String value = item.value;
        if (item.kind == 1) {
            InputDialog inputDialog = new InputDialog(spinner.context, R.layout.dialog_content_value_edit_layout);
            // Must be set before show, because InputDialog.onCreate appends to this list.
            inputDialog.editViews = new ArrayList<>();

            ArrayList<Pair<String, String>> pairs = new ArrayList<>();
            int id = item.id;
            switch (id) {
                case 8: // location
                    String[] temp;
                    String latitude = "";
                    String longitude = "";
                    // Example: "30.5,120.1" gives fields "30.5" and "120.1"; "30.5" alone leaves
                    // longitude empty.
                    if (!TextUtils.isEmpty(value) && (temp = value.split(",")) != null) {
                        latitude = temp.length > 0 ? temp[0] : "";
                        longitude = temp.length > 1 ? temp[1] : "";
                    }
                    pairs.add(new Pair<>("Latitude", latitude));
                    pairs.add(new Pair<>("Longitude", longitude));
                    break;
                case 10: // IMEI
                    pairs.add(new Pair<>("IMEI", value));
                    break;
                case 13: // OAID
                    pairs.add(new Pair<>("OAID", value));
                    break;
                case 18: // WiFi Mac地址
                    pairs.add(new Pair<>("MAC", value));
                    break;
            }
            inputDialog.pairs = pairs;
            dialog = inputDialog;
        } else {
            RadioSwitchDialog radioSwitchDialog = new RadioSwitchDialog(spinner.context, R.layout.dialog_content_radio_switch_layout);
            radioSwitchDialog.checked = false;
            // Only the exact string "1" preselects "open".
            radioSwitchDialog.checked = "1".equals(item.value);
            dialog = radioSwitchDialog;
        }
        InfoBinding itemInfoBinding = new InfoBinding();
        itemInfoBinding.listener = this;
        itemInfoBinding.target = dialog;
        itemInfoBinding.value = value;
        dialog.title = item.title;
        // Set before show so the buttons find the binding when clicked.
        dialog.item = itemInfoBinding;
        dialog.show();
    }
}
