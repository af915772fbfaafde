// Stand-in for the ad SDK's eCPM info of a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    /** How the tool log writes it. */
    @Override
    public String toString() {
        return sdkName + "/" + slotId + "/" + ecpm;
    }
}
