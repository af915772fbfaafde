/*
 * Follows a rit from the tools list to its detail screen, checking how a preview aid and cid are
 * chosen, validated and kept. Tapping the first rit starts ToolRitDetailActivity with the rit as
 * JSON in the rit_info extra. The activity's bars hold a picker bar and a typed-entry bar, and
 * confirm stays disabled until one bar is selected with values. Confirmed values go into the
 * RitInfo.PREVIEW_PREFS preferences under keys built from the rit id. RitInfo.load reads them back
 * for the rits page, and reset removes them.
 */
package com.bytedance.tools.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bytedance.tools.R;
import com.bytedance.tools.ToolsProvider;
import com.bytedance.tools.ui.ToolsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.tools.preview.ConfigItemAdapter;
import model.RitInfo;
import rit.select.RitDetailBar;
import rit.select.RitSelectView;

@RunWith(RobolectricTestRunner.class)
public class ToolRitDetailActivityTest {

    /**
     * pick selects a position in the most recently shown dialog's list and presses its ensure
     * button, so it must follow the click that opened that picker.
     */
    static void pick(int position) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.preview_dialog_lv);
        shadowOf(list).performItemClick(position);
        picker.findViewById(R.id.preview_dialog_ensure).performClick();
    }

    @Test
    public void previewIsPickedOrTypedAndKeptForTheRit() throws Exception {
        Robolectric.setupContentProvider(ToolsProvider.class);
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        ConfigItemAdapter rits = (ConfigItemAdapter) ((ListView) ((ViewGroup) tools.findViewById(R.id.pager)).getChildAt(0)).getAdapter();
        rits.getView(0, null, new FrameLayout(tools)).findViewById(R.id.item_rit_root).performClick();
        Intent intent = shadowOf(tools).getNextStartedActivity();
        assertEquals("102900001", new JSONObject(intent.getStringExtra("rit_info")).getString("ritId"));
        ToolRitDetailActivity activity = Robolectric.buildActivity(ToolRitDetailActivity.class, intent).setup().get();
        RitSelectView select = (RitSelectView) activity.bars[0];
        RitDetailBar typed = (RitDetailBar) activity.bars[1];
        // Nothing is chosen yet, so confirm starts disabled.
        assertFalse(activity.confirmButton.isEnabled());

        select.cidRow.performClick();
        // Without an aid, the cid row opens no picker and only shows a toast.
        assertEquals("请先选中aid，再选择cid", ShadowToast.getTextOfLatestToast());
        select.aidRow.performClick();
        // Position 1 of the aid list is the entry asserted below; the cid picker opens only after
        // the aid is set.
        pick(1);
        select.cidRow.performClick();
        pick(1);
        assertEquals("信息流素材", select.aidText.getText().toString());
        assertEquals("组图", select.cidText.getText().toString());
        // Selecting the picker bar, now that both values are set, enables confirm.
        select.performClick();
        assertTrue(activity.confirmButton.isEnabled());
        activity.confirmButton.performClick();
        SharedPreferences prefs = activity.getSharedPreferences(RitInfo.PREVIEW_PREFS, 0);
        assertEquals("1600000000000002", prefs.getString("102900001_aid", null));
        assertEquals("1700000000000004", prefs.getString("102900001_cid", null));
        // Besides aid and cid, an _ext value is kept for the rit; for this choice it is "4".
        assertEquals("4", prefs.getString("102900001_ext", null));

        // typed ids must be 16 characters once trimmed
        typed.performClick();
        ((EditText) typed.findViewById(R.id.rit_detail_et_aid)).setText(" 123456789012345 ");
        ((EditText) typed.findViewById(R.id.rit_detail_et_cid)).setText("1234567890123456");
        // The aid trims to 15 characters, so confirm refuses the pair and the earlier kept aid
        // stays unchanged.
        activity.confirmButton.performClick();
        assertEquals("aid和cid须为16位", ShadowToast.getTextOfLatestToast());
        assertEquals("1600000000000002", prefs.getString("102900001_aid", null));
        ((EditText) typed.findViewById(R.id.rit_detail_et_aid)).setText(" 1234567890123456 ");
        // Trimmed to 16 characters, the aid passes and replaces the kept one.
        activity.confirmButton.performClick();
        assertEquals("1234567890123456", prefs.getString("102900001_aid", null));

        // the rits page sends the kept preview, and reset clears it
        rits.items = RitInfo.load(tools);
        assertEquals("1234567890123456", ((RitInfo) rits.items.get(0)).previewAid);
        // Reset disables confirm again and removes the rit's keys from the preferences.
        activity.findViewById(R.id.rit_preview_reset).performClick();
        assertFalse(activity.confirmButton.isEnabled());
        assertFalse(prefs.contains("102900001_aid"));
    }
}
