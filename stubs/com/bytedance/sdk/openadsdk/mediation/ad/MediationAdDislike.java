// Stand-in for the ad SDK's dislike dialog interface.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationAdDislike {
    void showDislikeDialog();
}
