/*
 * Switches the given ViewPager to the page index fixed at construction each time the bound view is
 * clicked.
 */
package app.tools.feedback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class TabClickListener implements View.OnClickListener {
    public final int index;
    public final ViewPager pager;

    public TabClickListener(ViewPager viewPager, int index) {
        this.pager = viewPager;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        pager.setCurrentItem(index);
    }
}
