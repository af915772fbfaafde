/*
 * Location from stored latitude and longitude strings, read as doubles, with an empty or null
 * string reading as 0.
 */
package rit.select;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.LocationProvider;

public final class LocationInfo implements LocationProvider {
    public String longitude;
    public String latitude;

    @Override
    public final double getLatitude() {
        // Text that is not a number makes Double.valueOf throw.
        return TextUtils.isEmpty(latitude) ? 0 : Double.valueOf(latitude);
    }

    @Override
    public final double getLongitude() {
        return TextUtils.isEmpty(longitude) ? 0 : Double.valueOf(longitude);
    }
}
