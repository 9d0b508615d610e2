/*
 * Reads device and network identifiers and caches each one in SPUtils preferences, so later calls
 * return the stored value instead of asking the system again. Most getters first check
 * PrivacyHelper.isAgree(); when it is false they return an empty string without touching storage
 * or the device. getIPAddress and getModel skip that check. A cached empty string counts as
 * missing, so a source that keeps returning empty is queried again on each call. The public IP is
 * fetched on a background thread, so getIPAddress can only return it after an earlier request has
 * stored it.
 */
package com.caldedor.basemodel.util;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.constant.SpConstant;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TelephoneUtil {

    public static String getOaid() {
        if (PrivacyHelper.isAgree()) {
            String oaid = SPUtils.getInstance().getString(SpConstant.INSTANCE.getGetOAID(), "");
            if (TextUtils.isEmpty(oaid)) {
                oaid = DeviceIdentifier.getOAID(Utils.getApp());
                SPUtils.getInstance().put(SpConstant.INSTANCE.getGetOAID(), oaid);
            }
            return oaid;
        } else {
            return "";
        }
    }

    public static String getRegistrationID() {
        if (PrivacyHelper.isAgree()) {
            String registrationID = SPUtils.getInstance().getString("getRegistrationID", "");
            if (TextUtils.isEmpty(registrationID)) {
                registrationID = JPushInterface.getRegistrationID(Utils.getApp());
                SPUtils.getInstance().put("getRegistrationID", registrationID);
            }
            return registrationID;
        } else {
            return "";
        }
    }

    public static String getUA() {
        if (PrivacyHelper.isAgree()) {
            String UA = SPUtils.getInstance().getString("UA", "");
            if (TextUtils.isEmpty(UA)) {
                UA = System.getProperty("http.agent");
                SPUtils.getInstance().put("UA", UA);
            }
            return UA;
        } else {
            return "";
        }
    }

    public static String getImei() {
        if (PrivacyHelper.isAgree()) {
            String IMEI = SPUtils.getInstance().getString("getIMEI", "");
            // If PhoneUtils.getIMEI throws, nothing is stored and the empty cached value is
            // returned, so the next call tries again.
            if (TextUtils.isEmpty(IMEI)) {
                try {
                    IMEI = PhoneUtils.getIMEI();
                    SPUtils.getInstance().put("getIMEI", IMEI);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return IMEI;
        } else {
            return "";
        }
    }

    public static String getAndroidId() {
        if (PrivacyHelper.isAgree()) {
            String AndroidID = SPUtils.getInstance().getString(SpConstant.INSTANCE.getAndroid_ID(), "");
            if (TextUtils.isEmpty(AndroidID)) {
                AndroidID = DeviceUtils.getAndroidID();
                SPUtils.getInstance().put(SpConstant.INSTANCE.getAndroid_ID(), AndroidID);
            }
            return AndroidID;
        } else {
            return "";
        }
    }

    /**
     * An empty read sets the MacAddressNOT flag, after which the device is never queried again and
     * the stored empty string is returned. With Wi-Fi off, the cached value, possibly empty, is
     * returned without a read and without changing the flag.
     */
    public static String getMacAddress() {
        if (PrivacyHelper.isAgree()) {
            String macAddress = SPUtils.getInstance().getString(SpConstant.INSTANCE.getMacAddress(), "");
            // 仅在未缓存、WiFi开启且之前未获取失败时读取
            if (TextUtils.isEmpty(macAddress) && NetworkUtils.getWifiEnabled()) {
                if (!SPUtils.getInstance().getBoolean("MacAddressNOT", false)) {
                    macAddress = DeviceUtils.getMacAddress();
                    if (TextUtils.isEmpty(macAddress)) {
                        SPUtils.getInstance().put("MacAddressNOT", true);
                    }
                    SPUtils.getInstance().put(SpConstant.INSTANCE.getMacAddress(), macAddress);
                }
            }
            return macAddress;
        } else {
            return "";
        }
    }

    /**
     * Never blocks: on an empty cache it starts the background fetch and still returns the empty
     * string. So the first call gets "" and a call after the request has finished gets the stored
     * address.
     */
    public static String getIPAddress() {
        String publicIp = SPUtils.getInstance().getString("publicIp", "");
        if (TextUtils.isEmpty(publicIp)) {
            initPublicIPAddress();
        }
        return publicIp;
    }

    /**
     * Each call starts a new thread that sends a GET to an external IP echo service, joins all
     * response lines into one string and stores it under publicIp. An IOException is only printed
     * and leaves the cache unchanged. Calls made before the first request finishes start parallel
     * requests.
     */
    public static void initPublicIPAddress() {
        new Thread(() -> {
            URL url;
            try {
                url = new URL("https://api.ipify.org/");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setRequestMethod("GET");

                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                StringBuilder stringBuilder = new StringBuilder();

                String line;

                try {
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                } finally {
                    // Closing the reader and disconnecting in finally releases the connection even
                    // when reading a line throws.
                    reader.close();
                    urlConnection.disconnect();
                }

                String ipAddress = stringBuilder.toString();
                SPUtils.getInstance().put("publicIp", ipAddress);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Not gated on privacy consent, unlike the identifier getters.
     */
    public static String getModel() {
        String models = SPUtils.getInstance().getString(SpConstant.INSTANCE.getDeviceMODEL(), "");
        if (TextUtils.isEmpty(models)) {
            models = DeviceUtils.getModel();
            SPUtils.getInstance().put(SpConstant.INSTANCE.getDeviceMODEL(), models);
        }
        return models;
    }

    /**
     * Not cached here; DeviceUtils is asked on each consented call.
     */
    public static String getUniqueDeviceId() {
        if (PrivacyHelper.isAgree()) {
            return DeviceUtils.getUniqueDeviceId();
        } else {
            return "";
        }
    }
}
