package com.bytedance.mtesttools.act;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import config.WaterfallSlotConfig;
import list.ListHost;
import model.RitInfo;

/**
 * The waterfall slots of one rit (extra rit_id) with the status of their last test; a tap tests
 * the slot in AdSlotDetailActivity, which hands the slot back with its status.
 */
public class AdRitDetailActivity extends ListHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ritId = getIntent().getStringExtra("rit_id");
        for (RitInfo rit : RitInfo.load(this)) {
            if (rit.ritId.equals(ritId)) {
                showList("广告位 " + ritId, 0, rit.slots);
                return;
            }
        }
        showList("广告位 " + ritId, 0, new ArrayList());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WaterfallSlotConfig tested = data == null ? null : (WaterfallSlotConfig) data.getSerializableExtra("water_fall_config");
        if (requestCode != 22 || tested == null) {
            return;
        }
        for (Object item : adapter.items) {
            WaterfallSlotConfig slot = (WaterfallSlotConfig) item;
            if (slot.getSlotId().equals(tested.getSlotId())) {
                slot.setLoadStatus(tested.getLoadStatus());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
