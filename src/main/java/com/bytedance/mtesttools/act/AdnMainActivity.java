package com.bytedance.mtesttools.act;

import android.os.Bundle;

import org.json.JSONArray;

import java.util.ArrayList;

import check.AdnChecker;
import config.AdnConfig;
import list.ListHost;

/**
 * The networks of the config file, each with its adapter, SDK and manifest badges; a tap opens
 * AdnDetailActivity.
 */
public class AdnMainActivity extends ListHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<AdnConfig> networks = new ArrayList<>();
        JSONArray array = AdnChecker.config(this).optJSONArray("networks");
        for (int i = 0; array != null && i < array.length(); i++) {
            networks.add(new AdnConfig(array.optJSONObject(i)));
        }
        showList("广告网络", 1, networks);
    }
}
