/*
 * Base dialog for editing one setting. onCreate inflates the shared layout, finds the title, icon
 * and button views, and inflates the subclass's content layout into the content stub. It then
 * fills the views through updateViews and wires the positive and negative buttons to
 * DialogButtonListener. The title field and the item binding are set by the caller before show.
 * Subclasses add their own views after calling super.onCreate.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.tools.R;

import rit.select.InfoBinding;

public abstract class CommonDialog extends Dialog {
    /**
     * Read by updateViews; it must be set before show for the first display to use it.
     */
    public String title;
    public TextView titleView;
    public ImageView iconView;
    public Button positiveButton;
    public Button negativeButton;
    public View contentView;
    public final int iconRes = -1;
    /**
     * A value of zero or less means no content layout is inflated and contentView stays null.
     */
    public final int contentLayoutRes;
    /**
     * Binding of the opening listener, this dialog and the value at open time;
     * DialogButtonListener does nothing when it is null.
     */
    public InfoBinding item;

    public CommonDialog(Context context, int contentLayoutRes) {
        super(context, R.style.custom_dialog);
        this.contentLayoutRes = contentLayoutRes;
    }

    /**
     * This can run before onCreate, because each view is checked for null. An empty title hides
     * the title view.
     */
    public final void updateViews() {
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }

        if (positiveButton != null) {
            String positiveText = null;
            if (!TextUtils.isEmpty(positiveText)) {
                positiveButton.setText(positiveText);
            } else {
                positiveButton.setText("确定");
            }
        }

        if (negativeButton != null) {
            String negativeText = null;
            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.setText(negativeText);
            } else {
                negativeButton.setText("取消");
            }
        }

        if (iconView != null) {
            if (iconRes != -1) {
                iconView.setImageResource(iconRes);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // BACK键不响应默认行为
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_layout);
        // Together with the empty onBackPressed, this leaves the two buttons as the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        negativeButton = findViewById(R.id.negative);
        positiveButton = findViewById(R.id.positive);
        titleView = findViewById(R.id.title);
        iconView = findViewById(R.id.image);
        // The stub can be inflated only once, so this runs only in onCreate. InputDialog relies on
        // contentView being non-null before it adds its rows.
        if (contentLayoutRes > 0) {
            ViewStub viewStub = findViewById(R.id.content_panel);
            viewStub.setLayoutResource(contentLayoutRes);
            contentView = viewStub.inflate();
        }
        // Must follow the findViewById calls so the views exist when they are filled.
        updateViews();
        // Action 0 saves the edit and dismisses; action 1 only dismisses. Both buttons must exist
        // in the layout, or setting the listener throws.
        positiveButton.setOnClickListener(new DialogButtonListener(this, 0));
        negativeButton.setOnClickListener(new DialogButtonListener(this, 1));
    }

    @Override
    public void show() {
        // On the first show, onCreate has already called updateViews. Refreshing again picks up a
        // title changed before a later show.
        super.show();
        updateViews();
    }
}
