/*
 * Drives ToolsActivity under Robolectric. It covers the tab bar turning pages, setting groups
 * folding by their title, list rows being recycled, and setting rows whose dialogs store a value
 * in SettingStore and hand a CustomController to TTAdSdk. Each test gets a fresh activity, built
 * in open after the content provider is set up. row() finds a setting row by walking the pager's
 * list views to the mode 1 adapter, building the group at a position and matching the row title.
 * icon() tells which drawable resource a row's select image came from.
 */
package com.bytedance.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.tools.R;
import com.bytedance.tools.ToolsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.tools.preview.ConfigItemAdapter;
import config.ConfigItem;
import dialog.InputDialog;
import dialog.RadioSwitchDialog;
import rit.select.CustomController;
import rit.select.SettingSpinner;
import storage.SettingStore;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {
    ToolsActivity activity;

    @Before
    public void open() {
        Robolectric.setupContentProvider(ToolsProvider.class);
        activity = Robolectric.buildActivity(ToolsActivity.class).setup().get();
    }

    /** The setting row titled title, in the group the settings page builds at position. */
    View row(int position, String title) {
        ViewGroup pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ConfigItemAdapter adapter = (ConfigItemAdapter) ((ListView) pager.getChildAt(i)).getAdapter();
            // Only an adapter in mode 1 holds setting groups; the other pages are passed over.
            if (adapter.mode == 1) {
                SettingSpinner group = (SettingSpinner) adapter.getView(position, null, new FrameLayout(activity));
                // The loop starts at child 1, so child 0 of a group is never matched as a row.
                for (int j = 1; j < group.getChildCount(); j++) {
                    View row = group.getChildAt(j);
                    if (((TextView) row.findViewById(R.id.item_title)).getText().toString().equals(title)) {
                        return row;
                    }
                }
            }
        }
        // Failing with the title names the row that was not found in the test output.
        throw new AssertionError(title);
    }

    static int icon(View row) {
        // getCreatedFromResId gives the resource id the drawable was made from, so tests compare
        // it with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.tt_item_select_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsTurnThePages() {
        assertTrue(activity.findViewById(R.id.tab_rits).isSelected());
        activity.findViewById(R.id.tab_settings).performClick();
        // Idling the main looper lets posted page-change work run before the static shownPage is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ToolsActivity.shownPage);
        assertTrue(activity.findViewById(R.id.tab_settings).isSelected());
        assertFalse(activity.findViewById(R.id.tab_rits).isSelected());
    }

    @Test
    public void groupFoldsByItsTitle() {
        // The group is found as the parent of a known row in the group at position 1.
        SettingSpinner group = (SettingSpinner) row(1, "自定义IMEI").getParent();
        assertEquals(View.VISIBLE, group.getChildAt(1).getVisibility());
        // A tap on the title hides the rows and clears setting.expanded; a second tap shows them
        // again, checked on child 4 as well as child 1.
        group.titleView.performClick();
        assertEquals(View.GONE, group.getChildAt(1).getVisibility());
        assertFalse(group.setting.expanded);
        group.titleView.performClick();
        assertEquals(View.VISIBLE, group.getChildAt(4).getVisibility());
        assertTrue(group.setting.expanded);
    }

    @Test
    public void recycledSelectRowShowsItsOwnItem() {
        ConfigItem on = new ConfigItem();
        on.title = "允许使用位置信息";
        on.value = "1";
        ConfigItem off = new ConfigItem();
        off.title = "允许读取手机状态";
        off.value = "0";
        ConfigItemAdapter adapter = activity.adapter(1, new ArrayList<>(Arrays.asList(on, off)));
        FrameLayout parent = new FrameLayout(activity);
        View row = adapter.getView(0, null, parent);
        // Passing the first row as convertView must reuse it and rebind title and icon from item
        // 1, not keep item 0's.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("允许读取手机状态", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals(R.drawable.item_unselect, icon(row));
    }

    @Test
    public void settingsAreStoredAndHandedToTheAdSdk() {
        // input row: the fields are trimmed and joined with a comma
        View location = row(0, "自定义位置(经纬度)");
        assertEquals(R.drawable.item_unselect, icon(location));
        location.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.editViews.get(0).setText("30.5 ");
        input.editViews.get(1).setText("120");
        input.positiveButton.performClick();
        // The location is kept under key 8, and the row icon switches to selected once a value is
        // stored.
        assertEquals("30.5,120", SettingStore.getValue(activity, 8));
        assertEquals(R.drawable.item_select, icon(location));
        // Saving also replaces the SDK's custom controller, whose getTTLocation parses the stored
        // pair into latitude 30.5 and longitude 120.
        TTCustomController handed = TTAdSdk.getCustomController();
        assertTrue(handed instanceof CustomController);
        assertEquals(30.5, handed.getTTLocation().getLatitude(), 0);
        assertEquals(120, handed.getTTLocation().getLongitude(), 0);

        // switch row
        View useLocation = row(0, "允许使用位置信息");
        // A fresh CustomController allows location use before the switch is changed.
        assertTrue(new CustomController(0).isCanUseLocation());
        useLocation.performClick();
        RadioSwitchDialog radio = (RadioSwitchDialog) ShadowDialog.getLatestDialog();
        // The dialog opens with the open button checked, matching the allowed state.
        assertEquals(R.id.open, radio.radioGroup.getCheckedRadioButtonId());
        radio.radioGroup.check(R.id.close);
        radio.positiveButton.performClick();
        // Key 7 stores "0" for closed. The icon turns unselected, the handed controller refuses
        // location, and the dialog dismisses itself.
        assertEquals("0", SettingStore.getValue(activity, 7));
        assertEquals(R.drawable.item_unselect, icon(useLocation));
        assertFalse(TTAdSdk.getCustomController().isCanUseLocation());
        assertFalse(radio.isShowing());

        // emptied fields store ",", which gives no location
        row(0, "自定义位置(经纬度)").performClick();
        input = (InputDialog) ShadowDialog.getLatestDialog();
        input.editViews.get(0).setText("");
        input.editViews.get(1).setText("");
        input.positiveButton.performClick();
        assertEquals(",", SettingStore.getValue(activity, 8));
        // With both parts empty there is nothing to parse, and getTTLocation returns null.
        assertNull(TTAdSdk.getCustomController().getTTLocation());
    }
}
