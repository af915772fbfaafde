package com.bytedance.mtesttools.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.tools.R;

import ads.nativeview.AdSlotProvider;
import ads.nativeview.LoadError;
import config.WaterfallSlotConfig;
import list.ListHost;
import slotdetail.SlotDetailController;

/**
 * Tests one waterfall slot (water_fall_config): each press of the button loads an ad of the slot's
 * type or shows the loaded one, and the list marks every callback that arrives. The slot goes back
 * to the caller with its load status.
 */
public class AdSlotDetailActivity extends ListHost {
    /** Orientation the next load asks for (1 portrait, 2 landscape), or the ad style (2 native). */
    public int orientation = 1;
    /** The orientation label. */
    public TextView orientationLabel;
    public WaterfallSlotConfig config;
    public AdSlotProvider provider;
    public SlotDetailController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (WaterfallSlotConfig) getIntent().getSerializableExtra("water_fall_config");
        controller = new SlotDetailController(this);
        provider = controller.createProvider(config.getAdType());
        showList(provider.getSlotName() + " " + config.getSlotId(), 2, controller.callbackRows(config.getAdType()));
        ListView list = findViewById(R.id.list);
        View header = getLayoutInflater().inflate(R.layout.ttt_activity_slot_detail, list, false);
        list.addHeaderView(header, null, false);
        provider.bindContainer(this, (ViewGroup) header.findViewById(R.id.ad_container));
        orientationLabel = header.findViewById(R.id.slot_orientation);
        orientationLabel.setOnClickListener(v -> controller.showOrientationDialog());
        header.findViewById(R.id.slot_load).setOnClickListener(v -> provider.showWhenReady(this, config, 0, 0, this));
    }

    /** A load result: marks its row and sets the slot's load status (1 finished, 2 failed). */
    public void markLoadResult(String name, LoadError error) {
        markCallback(name, error);
        config.setLoadStatus(error == null ? 1 : 2);
        setResult(RESULT_OK, new Intent().putExtra("water_fall_config", config));
    }

    /** Any other callback: marks its row, with its error if any. */
    public void markCallback(String name, LoadError error) {
        adapter.updateByName(name, error);
    }

    /** Load results of the video slots. */
    public void sendEvent(String name, LoadError error) {
        markLoadResult(name, error);
    }
}
