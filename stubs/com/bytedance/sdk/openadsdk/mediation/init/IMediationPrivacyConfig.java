// Stand-in for the ad SDK's mediation privacy config interface.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
}
