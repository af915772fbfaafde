/*
 * Dialog that shows one labeled text field per key-value pair. The caller sets editViews and pairs
 * before the first show. onCreate then adds a row to the content layout for each pair, fills it
 * with the current value, and records each field in editViews in pair order.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tools.R;

import java.util.ArrayList;

public final class InputDialog extends CommonDialog {
    /**
     * Must be non-null before onCreate, which appends to it; DialogButtonListener joins these
     * fields in this order.
     */
    public ArrayList<TextView> editViews;
    public ArrayList<Pair<String, String>> pairs;

    public InputDialog(Context context, int contentLayoutRes) {
        super(context, contentLayoutRes);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no pairs or no inflated content view, no fields are added and editViews stays
        // empty.
        if (pairs != null && !pairs.isEmpty() && contentView != null) {
            LinearLayout layout = (LinearLayout) contentView;
            for (Pair<String, String> pair : pairs) {
                String key = pair.first;
                String value = pair.second;
                // Inflated without a parent, so the row's size comes from the layout params given
                // to addView.
                View item = LayoutInflater.from(getContext()).inflate(R.layout.layout_input, null);
                TextView label = item.findViewById(R.id.label);
                EditText editView = item.findViewById(R.id.value);
                label.setText(key + ":");
                editView.setText(value != null ? value : "");
                editViews.add(editView);
                layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
