package app.tools.feedback;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.tools.ui.ToolsActivity;

/**
 * Only page selection is forwarded to the activity as selectTab(position). The scroll callbacks
 * do nothing.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ToolsActivity activity;

    public PageChangeListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
