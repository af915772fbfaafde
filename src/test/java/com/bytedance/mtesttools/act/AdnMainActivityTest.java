/*
 * Checks the ad-network list screen and its detail page. The tools content provider is set up
 * first, and the list activity is built after it. The adapter then holds four networks. Each row
 * shows enabled or disabled status views depending on what the app contains. Clicking a row starts
 * AdnDetailActivity with that network's AdnConfig as a serializable extra. The test builds the
 * detail activity from that same intent and reads its text.
 */
package com.bytedance.mtesttools.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.ToolsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AdnConfig;

@RunWith(RobolectricTestRunner.class)
public class AdnMainActivityTest {

    @Test
    public void networksShowWhatTheAppHoldsAndOpenTheirDetail() {
        Robolectric.setupContentProvider(ToolsProvider.class);
        AdnMainActivity activity = Robolectric.buildActivity(AdnMainActivity.class).setup().get();
        // Rows are read by position: 0 is pangle, 1 is gdt and 3 is baidu in the checks below.
        assertEquals(4, activity.adapter.getCount());
        FrameLayout parent = new FrameLayout(activity);
        // pangle: the ad SDK stand-in is there, its manifest is not checked
        View pangle = activity.adapter.getView(0, null, parent);
        assertTrue(pangle.findViewById(R.id.adapter_status).isEnabled());
        assertTrue(pangle.findViewById(R.id.sdk_status).isEnabled());
        // Here the manifest status is reported as text instead of through the enabled state used
        // by the other two views.
        assertEquals("不支持检测", ((TextView) pangle.findViewById(R.id.manifest_status)).getText().toString());
        // baidu: nothing of it is in the app
        View baidu = activity.adapter.getView(3, null, parent);
        assertFalse(baidu.findViewById(R.id.adapter_status).isEnabled());
        assertFalse(baidu.findViewById(R.id.sdk_status).isEnabled());
        assertFalse(baidu.findViewById(R.id.manifest_status).isEnabled());

        // The click goes to the adn_layout child of row 1, which holds the listener that opens the
        // detail screen.
        activity.adapter.getView(1, null, parent).findViewById(R.id.adn_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdnDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("gdt", ((AdnConfig) started.getSerializableExtra("adn_config")).getAdnKey());
        // Building the detail activity from the captured intent carries the serialized AdnConfig
        // through, as a real start would.
        AdnDetailActivity detail = Robolectric.buildActivity(AdnDetailActivity.class, started).setup().get();
        String text = ((TextView) detail.findViewById(R.id.adn_detail)).getText().toString();
        assertTrue(text, text.startsWith("网络: 优量汇 (gdt)"));
        // The detail text lists the network's activity class names, checked here by one of them.
        assertTrue(text, text.contains("com.qq.e.ads.PortraitADActivity"));
    }
}
