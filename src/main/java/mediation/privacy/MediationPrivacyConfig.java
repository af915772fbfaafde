package mediation.privacy;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

/**
 * The mediation privacy config that CustomController mode 1 hands to the ad SDK at init: the SDK's
 * defaults, nothing overridden.
 */
public final class MediationPrivacyConfig implements IMediationPrivacyConfig {
}
