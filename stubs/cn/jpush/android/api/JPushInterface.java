// Stand-in for JPush's JPushInterface (cn.jpush.android, not served here): answers from the device
// (notification switch, ANDROID_ID) and asks Android for POST_NOTIFICATIONS where it is needed.
package cn.jpush.android.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class JPushInterface {
    private JPushInterface() {}

    /** 1 when the app may post notifications, 0 when not. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void requestRequiredPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33 && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
        }
    }

    /** A stable id made from the package and ANDROID_ID; "" while the device reports no ANDROID_ID. */
    public static String getRegistrationID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) return "";
        String seed = context.getPackageName() + ":" + androidId;
        // Unlike JPush, whose id comes from its server after registration, this stub makes it
        // locally.
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
