/*
 * Holds stateless static helpers. getChannel reads the channel from the app's own manifest
 * meta-data through the PackageManager. isEmulator judges only from Build strings.
 * removeFromParent detaches a view before it is re-added. None of the helpers keep state, so they
 * can be called in any order.
 */
package com.caldedor.basemodel.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.constant.SpConstant;

public class CommonUtils {

    /**
     * The release channel, from the manifest's meta-data "APPChannel"; "" when it has none.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares none. get is used instead of getString
            // because a numeric channel value is stored as an Integer, and String.valueOf turns it
            // back into text.
            Object channel = metaData == null ? null : metaData.get(SpConstant.APPChannel);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether the app runs in an emulator, judged from the build properties.
     */
    public static boolean isEmulator() {
        // Any single match is enough. Every check is a prefix or substring test on the build
        // strings.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MODEL.startsWith("sdk_gphone")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /**
     * Detaches the view from its parent so it can be added elsewhere.
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A null parent or a parent that is not a ViewGroup leaves the view untouched.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
