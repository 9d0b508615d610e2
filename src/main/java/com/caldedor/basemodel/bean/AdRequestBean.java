package com.caldedor.basemodel.bean;

/**
 * Body of an ADX ad request: the app and ad slot, and the device the ad is for.
 */
public class AdRequestBean {
    public String appid;
    public String adslot_id;
    public String trace_id;
    public Device device;

    /**
     * Filled by AdResponseUtils.getAdResponseBean, which leaves os at its default.
     */
    public static class Device {
        /**
         * 0 is Android, as the __OS__ macro sends.
         */
        public int os = 0;
        public String model;
        public String manufacturer;
        public String ua;
        public String oaid;
        public String imei;
        public String android_id;
        public String mac;
        public String ip;
        public int screen_width;
        public int screen_height;
    }
}
