/*
 * Abstract row placed in a RadioGroup. The constructor inflates the row layout into this view and
 * calls bind. bind finds the title, radio button and collapsed expand panel, stores the config and
 * items, and makes a click on the row go to a ClickHandler. setChecked shows the expand panel and
 * checks the button together. Subclasses supply input validation, the resulting config and an
 * image mode.
 */
package rit.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.ui.ui.ToolRitDetailActivity;

import app.tools.feedback.ClickHandler;
import model.RitConfig;

import java.util.ArrayList;

public abstract class RadioBar extends LinearLayout {
    public ArrayList items;
    public TextView titleView;
    public RadioButton radioButton;
    public LinearLayout expandView;
    public RitConfig configModel;
    public RadioGroup radioGroup;

    public RadioBar(ToolRitDetailActivity activity, RadioGroup group, RitConfig config, ArrayList items) {
        super(activity);
        inflate(activity, R.layout.radio_bar_item, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Called from the constructor, so a subclass override runs before the subclass's own
        // constructor body or field initializers.
        bind(group, config, items);
    }

    public void bind(RadioGroup group, final RitConfig config, final ArrayList items) {
        radioGroup = group;
        titleView = findViewById(R.id.radio_bar_title);
        radioButton = findViewById(R.id.radio_bar_button);
        expandView = findViewById(R.id.radio_bar_expand);
        // Every row starts collapsed, whatever the config holds.
        expandView.setVisibility(View.GONE);
        configModel = config;
        this.items = items;
        setOnClickListener(new ClickHandler(2, this));
    }

    public abstract boolean isInputInvalid();

    public abstract RitConfig getConfigModel();

    public abstract String getImageMode();

    /**
     * Keeps the panel's visibility and the button state in step.
     */
    public void setChecked(boolean expand) {
        expandView.setVisibility(expand ? View.VISIBLE : View.GONE);
        radioButton.setChecked(expand);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
