// Stand-in for the ad SDK's native ad material.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.List;

public interface IMediationNativeAdInfo {
    /** 2 small, 3 large, 4 group, 5 video, 15 vertical video, 16 vertical image. */
    int getAdImageMode();

    String getTitle();

    String getDescription();

    String getSource();

    String getActionText();

    String getImageUrl();

    List<String> getImageList();
}
