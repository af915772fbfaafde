package config;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One waterfall slot of a rit, from the config file: the network's slot id, its network, ad type
 * and bidding flag, and the load status of its last test (0 untested, 1 finished, 2 failed).
 * AdSlotDetailActivity gets it as water_fall_config and hands it back, status set, under the same
 * extra.
 */
public final class WaterfallSlotConfig implements Serializable {
    public final String slotId;
    public final String adnKey;
    public final String adType;
    public final boolean bidding;
    public int loadStatus;

    public WaterfallSlotConfig(JSONObject json) {
        slotId = json.optString("slotId");
        adnKey = json.optString("adn");
        adType = json.optString("adType");
        bidding = json.optBoolean("bidding");
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAdnKey() {
        return adnKey;
    }

    public String getAdType() {
        return adType;
    }

    public int getIconRes() {
        return AdnConfig.iconOf(adnKey);
    }

    public boolean isBidding() {
        return bidding;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }
}
