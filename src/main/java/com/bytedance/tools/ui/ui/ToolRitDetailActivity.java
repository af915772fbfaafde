/*
 * Reads one rit from the rit_info JSON extra and puts two radio bars into one RadioGroup: a picker
 * over the config file's preview list and a form for typing the aid and cid. Checks go through
 * RadioCheckListener kind 0 and button taps through ToolRitClickListener (0 for reset, 1 for
 * confirm), each given this activity. onRadioChecked opens only the checked bar. refresh then
 * writes or removes the rit's three preview keys in RitInfo.PREVIEW_PREFS, depending on checkedId.
 */
package com.bytedance.tools.ui.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.tools.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.tools.listener.RadioCheckListener;
import app.tools.listener.ToolRitClickListener;
import check.AdnChecker;
import model.RitConfig;
import model.RitInfo;
import model.SelectableItem;
import rit.select.RadioBar;
import rit.select.RitDetailBar;
import rit.select.RitSelectView;

/**
 * Sets one rit's preview creative (rit_info, the JSON that the rits page sends): pick an aid and
 * cid from the config file's lists or type them, then confirm; reset clears it.
 */
public class ToolRitDetailActivity extends Activity {
    public Button confirmButton;
    // id of the checked bar, 0 when none
    public int checkedId;
    public RadioGroup radioGroup;
    public RadioBar[] bars;
    public String ritId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttt_activity_tool_rit_detail);
        JSONObject rit;
        try {
            // A missing extra or malformed JSON falls back to an empty object, so the screen still
            // opens, with every field read as empty.
            rit = new JSONObject(getIntent().getStringExtra("rit_info"));
        } catch (JSONException | NullPointerException e) {
            rit = new JSONObject();
        }
        ritId = rit.optString("ritId");
        ((TextView) findViewById(R.id.title_text)).setText("广告位 " + ritId + " 预览");
        radioGroup = findViewById(R.id.rit_preview_group);
        confirmButton = findViewById(R.id.rit_preview_confirm);
        // Both bars start from the rit's kept preview, so either one can show it.
        RitConfig current = new RitConfig(rit.optString("previewAid"), rit.optString("previewCid"));
        RitSelectView selectView = new RitSelectView(this, radioGroup, current, previewList());
        selectView.setTitle("选择预览素材");
        RitDetailBar detailBar = new RitDetailBar(this, radioGroup, current, null);
        detailBar.setTitle("输入aid和cid");
        bars = new RadioBar[]{selectView, detailBar};
        for (RadioBar bar : bars) {
            // Each bar needs a unique id. RadioGroup checks by view id, and refresh finds the bar
            // again with findViewById(checkedId).
            bar.setId(View.generateViewId());
            radioGroup.addView(bar);
        }
        // This is set before the initial check below, so that check goes through the same
        // listener.
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(0, this));
        findViewById(R.id.rit_preview_reset).setOnClickListener(new ToolRitClickListener(this, 0));
        confirmButton.setOnClickListener(new ToolRitClickListener(this, 1));
        // the kept preview shows checked: in the picker when its lists hold it, else typed
        if (!TextUtils.isEmpty(current.aid)) {
            radioGroup.check(selectView.selectedAid != null ? selectView.getId() : detailBar.getId());
        }
    }

    /** The config file's preview aids, each with its cids. */
    ArrayList<RitConfig> previewList() {
        ArrayList<RitConfig> list = new ArrayList<>();
        // A missing preview array gives an empty list and an empty picker.
        JSONArray aids = AdnChecker.config(this).optJSONArray("preview");
        for (int i = 0; aids != null && i < aids.length(); i++) {
            JSONObject aid = aids.optJSONObject(i);
            // The cid stays null here and is chosen later from cidList.
            RitConfig config = new RitConfig(aid.optString("aid"), null);
            config.name = aid.optString("name");
            config.cidList = new ArrayList();
            JSONArray cids = aid.optJSONArray("cids");
            for (int j = 0; cids != null && j < cids.length(); j++) {
                JSONObject cid = cids.optJSONObject(j);
                // Missing keys in a cid entry read as empty strings.
                config.cidList.add(new SelectableItem(cid.optString("cid"), cid.optString("name"), cid.optString("imageMode")));
            }
            list.add(config);
        }
        return list;
    }

    /** Opens the bar of checkedId and folds the others; -1 clears the group. */
    public static void onRadioChecked(ToolRitDetailActivity activity, int checkedId) {
        for (RadioBar bar : activity.bars) {
            // Only the bar whose id equals checkedId is checked. With -1 none matches, so every
            // bar folds.
            bar.setChecked(bar.getId() == checkedId);
        }
        if (checkedId == -1) {
            activity.radioGroup.clearCheck();
        }
    }

    /** Keeps the checked bar's aid, cid and image mode for the rit, or clears them when none. */
    public static void refresh(ToolRitDetailActivity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(RitInfo.PREVIEW_PREFS, MODE_PRIVATE).edit();
        String ritId = activity.ritId;
        // Zero is the state with no bar checked. The three keys are removed rather than set empty,
        // so the rit has no preview at all.
        if (activity.checkedId == 0) {
            // apply writes in the background, so the toast can show before the write finishes.
            editor.remove(ritId + "_aid").remove(ritId + "_cid").remove(ritId + "_ext").apply();
            Toast.makeText(activity, "已清除预览配置", Toast.LENGTH_SHORT).show();
            return;
        }
        RadioBar bar = activity.findViewById(activity.checkedId);
        // On invalid input nothing is written, and the preview kept before stays as it was.
        if (bar.isInputInvalid()) {
            Toast.makeText(activity, "aid和cid须为16位", Toast.LENGTH_SHORT).show();
            return;
        }
        RitConfig config = bar.getConfigModel();
        // Keys are prefixed with ritId. For example, rit 123 stores 123_aid, 123_cid and 123_ext.
        // Trimming drops any spaces typed around the values.
        editor.putString(ritId + "_aid", config.aid.trim()).putString(ritId + "_cid", config.cid.trim())
                .putString(ritId + "_ext", bar.getImageMode()).apply();
        Toast.makeText(activity, "预览配置已保存", Toast.LENGTH_SHORT).show();
    }
}
