/*
 * On/off dialog. It finds its radio group in onCreate and selects "open" or "close" from checked
 * on every show.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.bytedance.tools.R;

public final class RadioSwitchDialog extends CommonDialog {
    public boolean checked;
    public RadioGroup radioGroup;

    public RadioSwitchDialog(Context context, int contentLayoutRes) {
        super(context, contentLayoutRes);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        radioGroup = findViewById(R.id.radio_group);
    }

    @Override
    public final void show() {
        // super.show runs onCreate on first display, so the group exists by now. The preset is
        // applied again on each show, replacing the previous selection.
        super.show();
        if (radioGroup != null) {
            if (checked) {
                radioGroup.check(R.id.open);
            } else {
                radioGroup.check(R.id.close);
            }
        }
    }
}
