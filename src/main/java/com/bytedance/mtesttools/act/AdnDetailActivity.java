/*
 * Shows one ad network, passed as an AdnConfig in the adn_config extra, as a single text block
 * with its name and key, whether its adapter and SDK classes are present, and whether its manifest
 * components are declared.
 */
package com.bytedance.mtesttools.act;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.ToolsHelper;

import check.AdnChecker;
import config.AdnConfig;

/**
 * One network (adn_config): what the app holds of its adapter, its SDK and its manifest entries.
 */
public class AdnDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttt_activity_adn_detail);
        // The caller must put an AdnConfig under adn_config, since the next line reads it without
        // a null check.
        AdnConfig adn = (AdnConfig) getIntent().getSerializableExtra("adn_config");
        String key = adn.getAdnKey();
        ((TextView) findViewById(R.id.title_text)).setText(adn.getName());
        // For a key that AdnChecker marks unsupported, only that notice shows. Otherwise the
        // declared or missing verdict comes first, then the needed components one per line.
        String manifest = AdnChecker.isManifestUnsupported(key) ? "不支持检测"
                : (ToolsHelper.declaresManifest(this, key) ? "已声明" : "缺少声明") + "\n" + TextUtils.join("\n", adn.manifest);
        ((TextView) findViewById(R.id.adn_detail)).setText("网络: " + adn.getName() + " (" + key + ")"
                + "\nAdapter: " + adn.adapterClass + (ToolsHelper.hasAdapter(key) ? " 已集成" : " 未找到")
                + "\nSDK: " + adn.sdkClass + (ToolsHelper.hasSdk(key) ? " 已集成" : " 未找到")
                + "\nManifest: " + manifest);
    }
}
