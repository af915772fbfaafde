/*
 * Click handler for the two buttons of a CommonDialog, chosen by action. The save action reads the
 * edited state from the dialog's radio group or input fields into the bound ConfigItem. If the
 * value differs from the one captured when the dialog opened, it encodes the value, writes it to
 * the global settings table and refreshes the row's selection icon. It then dismisses the dialog,
 * and for privacy-related setting ids it pushes a fresh CustomController to the mediation SDK. The
 * other action just dismisses the dialog.
 */
package dialog;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.tools.R;

import config.ConfigItem;
import mediation.MediationManager;
import rit.select.CustomController;
import rit.select.InfoBinding;
import rit.select.ItemClickListener;
import rit.select.SettingSpinner;
import storage.SettingStore;
import storage.SqlHelper;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final CommonDialog dialog;

    public DialogButtonListener(CommonDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                InfoBinding item = dialog.item;
                // Without a binding the click is ignored and the dialog stays open.
                if (item == null) break;
                CommonDialog target = (CommonDialog) item.target;
                if (target instanceof RadioSwitchDialog) {
                    ConfigItem current = ((ItemClickListener) item.listener).item;
                    RadioGroup radioGroup = ((RadioSwitchDialog) target).radioGroup;
                    // "1" only when the "open" button is checked; a missing group or any other
                    // choice stores "0".
                    current.value = radioGroup != null && radioGroup.getCheckedRadioButtonId() == R.id.open ? "1" : "0";
                } else if (target instanceof InputDialog) {
                    ConfigItem current = ((ItemClickListener) item.listener).item;
                    StringBuilder sb = new StringBuilder();
                    for (TextView textView : ((InputDialog) target).editViews) {
                        sb.append(textView.getText() != null ? textView.getText().toString().trim() : "").append(",");
                    }
                    // Fields are joined with commas and the trailing comma removed. Example:
                    // fields "30.5" and " 120.1 " become "30.5,120.1" after trimming.
                    current.value = sb.substring(0, sb.length() - 1);
                }
                // Compares against the value captured when the dialog opened, so an unchanged edit
                // writes nothing and leaves the icon alone.
                if (!((ItemClickListener) item.listener).item.value.equals((String) item.value)) {
                    ConfigItem element = ((ItemClickListener) item.listener).item;
                    Context context = ((ItemClickListener) item.listener).spinner.context;
                    int id = element.id;
                    String value = element.value;
                    // Holding the class lock serializes this encode-and-update with any other code
                    // that locks SettingStore.class.
                    synchronized (SettingStore.class) {
                        // An empty value is stored as the literal "null", which isSelected and
                        // CustomController both treat as unset.
                        String stored = SettingStore.encode(TextUtils.isEmpty(value) ? "null" : value);
                        ContentValues values = new ContentValues();
                        values.put("_id", id);
                        values.put("value", stored);
                        SqlHelper.update(context, "setting_global_info", values, "_id=?", new String[]{String.valueOf(id)});
                    }
                    // Re-evaluates the row icon from the new value, using the row view the
                    // listener was created with.
                    if (SettingSpinner.isSelected(element)) {
                        ((ImageView) ((ItemClickListener) item.listener).anchorView.findViewById(R.id.tt_item_select_img)).setImageResource(R.drawable.item_select);
                    } else {
                        ((ImageView) ((ItemClickListener) item.listener).anchorView.findViewById(R.id.tt_item_select_img)).setImageResource(R.drawable.item_unselect);
                    }
                }
                target.dismiss();
                ConfigItem element = ((ItemClickListener) item.listener).item;
                // 隐私相关的设置项变更后，同步更新聚合SDK的隐私配置
                int id = element.id;
                // These are exactly the setting ids that CustomController in mode 0 reads, so a
                // change to any of them is pushed to the mediation SDK at once.
                if (id == 22 ||
                        id == 7 ||
                        id == 17 ||
                        id == 9 ||
                        id == 11 ||
                        id == 12 ||
                        id == 10 ||
                        id == 18 ||
                        id == 8 ||
                        id == 13) {
                        try {
                            Class<?>[] paramTypes = {TTCustomController.class};
                            // The static method is looked up and called by reflection; any
                            // failure, including a missing method, is printed and otherwise
                            // ignored.
                            MediationManager.class.getMethod("updateMediationPrivacyConfig", paramTypes).invoke(null, new CustomController(0));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                break;
            }
            // Cancel path: dismisses without touching the stored value.
            default: {
                InfoBinding item_ = dialog.item;
                if (item_ == null) break;
                ((CommonDialog) item_.target).dismiss();
                break;
            }
        }
    }
}
