// Stand-in for the ad SDK's per-ad mediation manager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final String codeId;
    private final boolean express;

    public MediationBaseManager(String codeId, boolean express) {
        this.codeId = codeId;
        this.express = express;
    }

    /** The stand-in bids nothing: the shown ad's eCPM is 0 from the stand-in network. */
    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo("stand-in", codeId, "0");
    }

    public boolean isExpress() {
        return express;
    }
}
