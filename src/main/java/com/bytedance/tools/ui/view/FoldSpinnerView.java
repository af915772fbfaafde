package com.bytedance.tools.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tools.R;

import app.tools.feedback.ClickHandler;

/**
 * A titled group that folds: child 0 is the title, the children after it show only while the
 * group is open (expanded). Tapping the title toggles it.
 */
public class FoldSpinnerView extends LinearLayout {
    public String titleText;
    public boolean isFold;
    // open: the rows below the title show
    public boolean expanded;
    public TextView titleView;

    public FoldSpinnerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Adds the title row; titleText and isFold are read here. */
    public final void initTitle() {
        titleView = new TextView(getContext());
        titleView.setPadding(24, 24, 24, 24);
        titleView.setTextColor(getResources().getColor(R.color.ttt_accent, null));
        titleView.setOnClickListener(new ClickHandler(1, this));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setIsFold(isFold);
    }

    public final void setIsFold(boolean fold) {
        isFold = fold;
        expanded = !fold;
        setTitleText(titleText);
    }

    public final void setTitleText(String title) {
        titleText = title;
        titleView.setText((expanded ? "▼ " : "▶ ") + title);
    }

    /** Shows or hides the rows below the title as expanded says, then tells onFoldChanged. */
    public final void applyFold() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
        setTitleText(titleText);
        onFoldChanged(expanded);
    }

    /** Called with the new state each time the group opens or folds. */
    public void onFoldChanged(boolean expanded) {
    }
}
