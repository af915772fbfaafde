package model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import check.AdnChecker;
import config.WaterfallSlotConfig;

/**
 * One rit (mediation code id) from the config file: its sizes and ad count, its waterfall slots,
 * and the preview aid/cid/ext kept for it.
 */
public final class RitInfo {
    // where ToolRitDetailActivity keeps each rit's preview aid, cid and ext
    public static final String PREVIEW_PREFS = "tt_tools_rit_preview";
    public final String ritId;
    public final int imgWidth;
    public final int imgHeight;
    public final int expressWidth;
    public final int expressHeight;
    public final int adCount;
    public final ArrayList<WaterfallSlotConfig> slots = new ArrayList<>();
    public String previewAid;
    public String previewCid;
    public String previewExt;

    public RitInfo(JSONObject json) {
        ritId = json.optString("ritId");
        imgWidth = json.optInt("imgWidth");
        imgHeight = json.optInt("imgHeight");
        expressWidth = json.optInt("expressWidth");
        expressHeight = json.optInt("expressHeight");
        adCount = json.optInt("adCount", 1);
        JSONArray waterfall = json.optJSONArray("slots");
        for (int i = 0; waterfall != null && i < waterfall.length(); i++) {
            slots.add(new WaterfallSlotConfig(waterfall.optJSONObject(i)));
        }
    }

    /** The rits of the config file, each with the preview config kept for it. */
    public static ArrayList<RitInfo> load(Context context) {
        ArrayList<RitInfo> rits = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(PREVIEW_PREFS, Context.MODE_PRIVATE);
        JSONArray array = AdnChecker.config(context).optJSONArray("rits");
        for (int i = 0; array != null && i < array.length(); i++) {
            RitInfo rit = new RitInfo(array.optJSONObject(i));
            rit.previewAid = prefs.getString(rit.ritId + "_aid", "");
            rit.previewCid = prefs.getString(rit.ritId + "_cid", "");
            rit.previewExt = prefs.getString(rit.ritId + "_ext", "");
            rits.add(rit);
        }
        return rits;
    }
}
