/*
 * Opens the slot list for one rit id from the provider's data and checks each row's slot id,
 * bidding badge and load status. It then follows a tap on the first row into AdSlotDetailActivity
 * and feeds two results back. A returned copy of the first slot updates that row: status 1 reads
 * as completed and 2 as failed. The second row stays untested.
 */
package com.bytedance.mtesttools.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.ToolsProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import config.WaterfallSlotConfig;

@RunWith(RobolectricTestRunner.class)
public class AdRitDetailActivityTest {

    /**
     * Builds a fresh row view from the adapter each time, so the text reflects the current slot
     * data.
     */
    static String status(AdRitDetailActivity activity, int position) {
        View row = activity.adapter.getView(position, null, new FrameLayout(activity));
        return ((TextView) row.findViewById(R.id.slot_load_status)).getText().toString();
    }

    @Test
    public void slotsShowTheirStatusAndTakeTheTestResult() throws Exception {
        // Starting ToolsProvider supplies the data the activity lists. For rit 102900001 that is
        // three slots.
        Robolectric.setupContentProvider(ToolsProvider.class);
        AdRitDetailActivity activity = Robolectric.buildActivity(AdRitDetailActivity.class,
                new Intent().putExtra("rit_id", "102900001")).setup().get();
        assertEquals(3, activity.adapter.getCount());
        View first = activity.adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("950000001", ((TextView) first.findViewById(R.id.slot_id)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.bidding_ad).getVisibility());
        assertEquals("未测试", status(activity, 0));

        first.findViewById(R.id.slot_layout).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The slot is started for a result with request code 22, and the chosen slot travels as
        // the water_fall_config extra.
        assertEquals(22, started.requestCode);
        assertEquals(AdSlotDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        WaterfallSlotConfig tested = (WaterfallSlotConfig) started.intent.getSerializableExtra("water_fall_config");
        assertEquals("950000001", tested.getSlotId());

        // the result comes back as a copy of the slot, as it would through a parcel
        WaterfallSlotConfig back = new WaterfallSlotConfig(new JSONObject().put("slotId", "950000001"));
        // Status 1 and then status 2 are sent back in turn on the same slot copy.
        back.setLoadStatus(1);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("water_fall_config", back));
        assertEquals("测试完成", status(activity, 0));
        back.setLoadStatus(2);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("water_fall_config", back));
        assertEquals("测试失败", status(activity, 0));
        // A failed row's status label is disabled.
        assertFalse(activity.adapter.getView(0, null, new FrameLayout(activity)).findViewById(R.id.slot_load_status).isEnabled());
        assertEquals("未测试", status(activity, 1));
    }
}
