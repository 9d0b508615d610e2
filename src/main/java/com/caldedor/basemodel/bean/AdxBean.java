/*
 * Holds one ad from the ADX reply, read from AdResponseBean.ad. Gson fills fields by their names,
 * so the snake_case names must keep matching the reply's keys. Any block the reply leaves out
 * stays null, including img, video, monitor or a single url list. An absent int, such as price,
 * stays 0. Code that reads an ad should check each part it uses for null.
 */
package com.caldedor.basemodel.bean;

import java.util.List;

/**
 * One ad of the ADX reply: creative (img, video), bid price, what a click does (action_type with
 * landing page, deeplink, download, phone or mini program), app facts and the tracking urls.
 */
public class AdxBean {
    public Img img;
    public Video video;
    /**
     * Used as the bid price in the tracking macros, through MacroBean.price.
     */
    public int price;
    public int action_type;
    public String landing;
    public String deeplink;
    public String app_name;
    public String app_download_url;
    public String phone;
    public String mp_id;
    public String mp_path;
    public String package_name;
    public String logo;
    public String title;
    public String desc;
    public String versionName;
    public String app_privacy_agreement;
    public String app_user_rights;
    public Monitor monitor;

    /**
     * Has getters and no setters, so only Gson, by setting fields directly, gives these fields
     * values.
     */
    public static class Img {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Video {
        private String url;
        /**
         * Seconds.
         */
        private int duration;

        public String getUrl() {
            return url;
        }

        public int getDuration() {
            return duration;
        }
    }

    /**
     * Tracking urls, each list reported on its event.
     */
    public static class Monitor {
        /**
         * Each list may be null. AdXManner.adRequest skips a null list with no report, and it
         * requests every url of a list exactly once.
         */
        public List<String> win_notice_urls;
        public List<String> click_urls;
        public List<String> impress_urls;
        public List<String> start_urls;
        public List<String> complete_urls;
        public List<String> pause_urls;
        public List<String> resume_urls;
        public List<String> replay_urls;
        public List<String> mute_urls;
        public List<String> unmute_urls;
        public List<String> first_quartile_urls;
        public List<String> mid_point_urls;
        public List<String> third_quartile_urls;
        public List<String> close_linear_urls;
        public List<String> app_invoke_success_urls;
        public List<String> app_invoke_failed_urls;
        public List<String> app_installed_urls;
        public List<String> app_uninstalled_urls;
        public List<String> download_complete_urls;
        public List<String> install_start_urls;
        public List<String> install_complete_urls;
    }
}
