/*
 * Builds the ADX request body by filling AdRequestBean and its Device from the device's current
 * state. Nothing is cached, so each call makes a fresh bean.
 */
package com.caldedor.basemodel.util;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caldedor.basemodel.bean.AdRequestBean;

/**
 * Builds the ADX ad request for an app and ad slot, with this device's facts.
 */
public class AdResponseUtils {

    public static AdRequestBean getAdResponseBean(String appid, String adslotId) {
        AdRequestBean bean = new AdRequestBean();
        bean.appid = appid;
        bean.adslot_id = adslotId;
        // Makes a new id from SnowFlake.getID for each request, sent as a decimal string.
        bean.trace_id = String.valueOf(SnowFlake.getID());
        AdRequestBean.Device device = new AdRequestBean.Device();
        // Reads the device facts at call time. Device.os stays 0 from its field default.
        device.model = TelephoneUtil.getModel();
        device.manufacturer = DeviceUtils.getManufacturer();
        device.ua = TelephoneUtil.getUA();
        device.oaid = TelephoneUtil.getOaid();
        device.imei = TelephoneUtil.getImei();
        device.android_id = TelephoneUtil.getAndroidId();
        device.mac = TelephoneUtil.getMacAddress();
        device.ip = TelephoneUtil.getIPAddress();
        device.screen_width = ScreenUtils.getScreenWidth();
        device.screen_height = ScreenUtils.getScreenHeight();
        bean.device = device;
        return bean;
    }
}
