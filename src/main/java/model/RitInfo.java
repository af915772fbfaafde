package model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import config.AdSlotConfig2;

/**
 * One rit (mediation code id) from the config file: its sizes and ad count, its waterfall slots,
 * and the preview aid/cid/ext kept for it.
 */
public final class RitInfo {
    public final String ritId;
    public final int imgWidth;
    public final int imgHeight;
    public final int expressWidth;
    public final int expressHeight;
    public final int adCount;
    public final ArrayList<AdSlotConfig2> slots = new ArrayList<>();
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
            slots.add(new AdSlotConfig2(ritId, waterfall.optJSONObject(i)));
        }
    }
}
