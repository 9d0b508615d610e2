// Stand-in for Android_CN_OAID's DeviceIdentifier (com.github.gzuliyujiang.oaid, not served here):
// without a vendor OAID service, the advertising id answered is the device's ANDROID_ID ("" if none).
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdentifier {
    private DeviceIdentifier() {}

    public static String getOAID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
