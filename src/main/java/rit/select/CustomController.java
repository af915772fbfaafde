/*
 * TTCustomController whose mode picks its answers. In mode 0, each privacy query reads a stored
 * setting by numeric id through SettingStore.getValue. Switches are on only when the stored string
 * is exactly "1", and text settings are returned as stored. Mode 1 only supplies a
 * MediationPrivacyConfig. Every other combination of mode and method defers to the superclass.
 * DialogButtonListener passes a mode-0 instance to the mediation SDK whenever one of these
 * settings changes.
 */
package rit.select;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.tools.ToolsProvider;

import mediation.privacy.MediationPrivacyConfig;
import storage.SettingStore;

public final class CustomController extends TTCustomController {
    /**
     * Fixed at construction; 0 and 1 are the only values with special behaviour here.
     */
    public final int mode;

    public CustomController(int mode) {
        this.mode = mode;
    }

    @Override
    public final LocationProvider getTTLocation() {
        switch (mode) {
            case 0:
                // Example: stored "30.5,120.1" gives latitude "30.5" and longitude "120.1". An
                // empty value or the literal "null" falls through to the superclass.
                String value = SettingStore.getValue(ToolsProvider.appContext, 8);
                if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                    String[] latlng = value.split(",");
                    if (latlng != null) {
                        String latitude = latlng.length > 0 ? latlng[0] : "";
                        String longitude = latlng.length > 1 ? latlng[1] : "";
                        // A location is returned when either coordinate is present; a missing one
                        // later reads as 0. A value such as "," splits into no parts, so both
                        // sides are empty and null is returned instead of the superclass answer.
                        if (!TextUtils.isEmpty(latitude) || !TextUtils.isEmpty(longitude)) {
                            LocationInfo custom = new LocationInfo();
                            custom.latitude = latitude;
                            custom.longitude = longitude;
                            return custom;
                        } else {
                            return null;
                        }
                    }
                }
                return super.getTTLocation();
            default:
                return super.getTTLocation();
        }
    }

    @Override
    public final boolean isCanUseLocation() {
        switch (mode) {
            case 0:
                // Any stored value other than exactly "1", including null or "null", means false.
                return "1".equals(SettingStore.getValue(ToolsProvider.appContext, 7));
            default:
                return super.isCanUseLocation();
        }
    }

    @Override
    public final boolean isCanUsePhoneState() {
        switch (mode) {
            case 0:
                return "1".equals(SettingStore.getValue(ToolsProvider.appContext, 9));
            default:
                return super.isCanUsePhoneState();
        }
    }

    @Override
    public final String getDevImei() {
        switch (mode) {
            case 0:
                // The stored text is returned directly, with no check for empty or "null".
                return SettingStore.getValue(ToolsProvider.appContext, 10);
            default:
                return super.getDevImei();
        }
    }

    @Override
    public final boolean isCanUseWifiState() {
        switch (mode) {
            case 0:
                return "1".equals(SettingStore.getValue(ToolsProvider.appContext, 11));
            default:
                return super.isCanUseWifiState();
        }
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        switch (mode) {
            case 0:
                return "1".equals(SettingStore.getValue(ToolsProvider.appContext, 12));
            default:
                return super.isCanUseWriteExternal();
        }
    }

    @Override
    public final String getDevOaid() {
        switch (mode) {
            case 0:
                return SettingStore.getValue(ToolsProvider.appContext, 13);
            default:
                return super.getDevOaid();
        }
    }

    @Override
    public final boolean isCanUseAndroidId() {
        switch (mode) {
            case 0:
                return "1".equals(SettingStore.getValue(ToolsProvider.appContext, 22));
            default:
                return super.isCanUseAndroidId();
        }
    }

    @Override
    public final IMediationPrivacyConfig getMediationPrivacyConfig() {
        switch (mode) {
            case 1:
                // A new config object is built on each call.
                return new MediationPrivacyConfig();
            default:
                return super.getMediationPrivacyConfig();
        }
    }

    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        switch (mode) {
            case 0:
                // Mode 0 always denies audio recording, whatever is stored.
                return false;
            default:
                return super.isCanUsePermissionRecordAudio();
        }
    }

    @Override
    public final boolean alist() {
        switch (mode) {
            case 0:
                return "1".equals(SettingStore.getValue(ToolsProvider.appContext, 17));
            default:
                return super.alist();
        }
    }

    @Override
    public final String getMacAddress() {
        switch (mode) {
            case 0:
                return SettingStore.getValue(ToolsProvider.appContext, 18);
            default:
                return super.getMacAddress();
        }
    }
}
