package mediation;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * The tools' bridge to the mediation ad SDK.
 */
public final class MediationManager {

    /** Hands the ad SDK a new privacy controller; the tools' settings dialog calls it by name. */
    public static void updateMediationPrivacyConfig(TTCustomController controller) {
        TTAdSdk.updatePrivacyConfig(controller);
    }
}
