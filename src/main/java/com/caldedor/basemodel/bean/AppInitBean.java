/*
 * Holds app start-up configuration as plain mutable fields: top-level numbers and strings, plus
 * references to nested groups for suspension URLs, an applet target, an activity cycle,
 * per-network ad ids and plaque settings. Every member is a getter, a setter or a nested static
 * class, so nothing is validated, parsed or defaulted beyond Java's own defaults. Unset ints and
 * floats read 0, and unset strings and groups read null. Callers chaining getters such as
 * getAd().getTopon().getAppid() must check each step for null. Getters return the stored object
 * itself, so a change made through a nested reference is seen by every holder of this bean.
 */
package com.caldedor.basemodel.bean;

public class AppInitBean {
    /**
     * URL strings are stored as given; no format is checked.
     */
    private String customerUrl;
    private int speciesUnit;
    private String officialAccountUrl;
    /**
     * One of five nested group references (suspension, applet, active, ad, plaque); each stays
     * null until set.
     */
    private SuspensionBean suspension;
    private int freeSet;
    private int unlockSet;
    /**
     * Kept as a String although most limits here are numeric, so any arithmetic on it needs
     * parsing by the caller, which must handle null or non-numeric text.
     */
    private String maxExperience;
    /**
     * A float, not a decimal type: a value such as 0.1 is stored as 0.100000001490116…, so
     * comparing money amounts against exact decimals can be off in the last digits.
     */
    private float maxAccountMoney;
    private AppletBean applet;
    /**
     * Unlike its neighbours, this field name starts with a capital R. With reflection-based JSON
     * mapping such as Gson, the field name is the key that is read, so renaming it to match the
     * getter would change which key fills it.
     */
    private int RewardedUnlockAdType;
    /**
     * The ad-type ints are stored exactly as received; this class defines no allowed values, so
     * any mapping from numbers to ad kinds lies outside it.
     */
    private int homeDrawAdType;
    private int recommendDrawAdType;
    /**
     * No unit is fixed here; the int is kept as given and defaults to 0 when unset.
     */
    private int drawInterval;
    private int rewardAdType;
    private int hotAdTime;
    private int splashAdType;
    private ActiveBean active;
    private AdBean ad;
    /**
     * Same float precision limits as maxAccountMoney; the two limits are independent, and nothing
     * checks one against the other.
     */
    private float maxCashMoney;
    private PlaqueBean plaque;

    public String getCustomerUrl() {
        return customerUrl;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public String getOfficialAccountUrl() {
        return officialAccountUrl;
    }

    public void setOfficialAccountUrl(String officialAccountUrl) {
        this.officialAccountUrl = officialAccountUrl;
    }

    /**
     * Returns the stored group itself rather than a copy, or null if it was never set.
     */
    public PlaqueBean getPlaque() {
        return plaque;
    }

    public void setPlaque(PlaqueBean plaque) {
        this.plaque = plaque;
    }

    public int getSpeciesUnit() {
        return speciesUnit;
    }

    public void setSpeciesUnit(int speciesUnit) {
        this.speciesUnit = speciesUnit;
    }

    public SuspensionBean getSuspension() {
        return suspension;
    }

    public void setSuspension(SuspensionBean suspension) {
        this.suspension = suspension;
    }

    public int getFreeSet() {
        return freeSet;
    }

    public void setFreeSet(int freeSet) {
        this.freeSet = freeSet;
    }

    public int getUnlockSet() {
        return unlockSet;
    }

    public void setUnlockSet(int unlockSet) {
        this.unlockSet = unlockSet;
    }

    public String getMaxExperience() {
        return maxExperience;
    }

    public void setMaxExperience(String maxExperience) {
        this.maxExperience = maxExperience;
    }

    public float getMaxAccountMoney() {
        return maxAccountMoney;
    }

    public void setMaxAccountMoney(float maxAccountMoney) {
        this.maxAccountMoney = maxAccountMoney;
    }

    public float getMaxCashMoney() {
        return maxCashMoney;
    }

    public void setMaxCashMoney(float maxCashMoney) {
        this.maxCashMoney = maxCashMoney;
    }

    public AppletBean getApplet() {
        return applet;
    }

    public void setApplet(AppletBean applet) {
        this.applet = applet;
    }

    public int getRewardedUnlockAdType() {
        return RewardedUnlockAdType;
    }

    /**
     * Assigns without this. because the parameter differs from the field only in the case of its
     * first letter.
     */
    public void setRewardedUnlockAdType(int rewardedUnlockAdType) {
        RewardedUnlockAdType = rewardedUnlockAdType;
    }

    public int getHomeDrawAdType() {
        return homeDrawAdType;
    }

    public void setHomeDrawAdType(int homeDrawAdType) {
        this.homeDrawAdType = homeDrawAdType;
    }

    public int getRecommendDrawAdType() {
        return recommendDrawAdType;
    }

    public void setRecommendDrawAdType(int recommendDrawAdType) {
        this.recommendDrawAdType = recommendDrawAdType;
    }

    public int getDrawInterval() {
        return drawInterval;
    }

    public void setDrawInterval(int drawInterval) {
        this.drawInterval = drawInterval;
    }

    public int getRewardAdType() {
        return rewardAdType;
    }

    public void setRewardAdType(int rewardAdType) {
        this.rewardAdType = rewardAdType;
    }

    public int getHotAdTime() {
        return hotAdTime;
    }

    public void setHotAdTime(int hotAdTime) {
        this.hotAdTime = hotAdTime;
    }

    public int getSplashAdType() {
        return splashAdType;
    }

    public void setSplashAdType(int splashAdType) {
        this.splashAdType = splashAdType;
    }

    public ActiveBean getActive() {
        return active;
    }

    public void setActive(ActiveBean active) {
        this.active = active;
    }

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    /**
     * Declared after the accessors; field order has no effect on access, and like the other
     * strings it reads null until set.
     */
    private String onlinetime;

    public String getOnlinetime() {
        return onlinetime;
    }

    public void setOnlinetime(String onlinetime) {
        this.onlinetime = onlinetime;
    }

    /**
     * Groups three URL strings that are read and written independently; any of them may be null.
     */
    public static class SuspensionBean {
        private String tablePlaqueUrl;
        private String floatUrl;
        private String redUrl;
        public String getTablePlaqueUrl() {
            return tablePlaqueUrl;
        }

        public void setTablePlaqueUrl(String tablePlaqueUrl) {
            this.tablePlaqueUrl = tablePlaqueUrl;
        }

        public String getFloatUrl() {
            return floatUrl;
        }

        public void setFloatUrl(String floatUrl) {
            this.floatUrl = floatUrl;
        }

        public String getRedUrl() {
            return redUrl;
        }

        public void setRedUrl(String redUrl) {
            this.redUrl = redUrl;
        }
    }

    /**
     * Pairs a userName with a path as two independent strings; either may be null.
     */
    public static class AppletBean {

        private String userName;
        private String path;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Wraps only one CycleBean, so getActive().getCycle() fails or yields null if either level is
     * missing.
     */
    public static class ActiveBean {

        private CycleBean cycle;

        public CycleBean getCycle() {
            return cycle;
        }

        public void setCycle(CycleBean cycle) {
            this.cycle = cycle;
        }

        /**
         * Start and end dates stay as text in snake_case fields; nothing here parses them or
         * checks that the start comes before the end.
         */
        public static class CycleBean {

            private String start_date;
            private String end_date;

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }
        }
    }

    /**
     * Holds one config group per key (adx, cxj, topon, gromore). Each is null until set and is
     * read independently of the others.
     */
    public static class AdBean {

        private ADX adx;
        private CxjBean cxj;
        /**
         * The field is all lower case while its type is TopOnBean; under Gson-style mapping the
         * key read is the field name, topon.
         */
        private TopOnBean topon;

        private GroMore gromore;

        public ADX getAdx() {
            return adx;
        }

        public void setAdx(ADX adx) {
            this.adx = adx;
        }

        public CxjBean getCxj() {
            return cxj;
        }

        public TopOnBean getTopon() {
            return topon;
        }

        public GroMore getGromore() {
            return gromore;
        }

        public void setGromore(GroMore gromore) {
            this.gromore = gromore;
        }

        public void setTopon(TopOnBean topon) {
            this.topon = topon;
        }

        public void setCxj(CxjBean cxj) {
            this.cxj = cxj;
        }


        /**
         * Mixes capitalised field names (SplashAdId, RewardedUnlockAdId) with lower-case ones.
         * Setter parameters copy that casing, so this. is needed to reach the field.
         */
        public static class GroMore {

            private String appid;
            private String SplashAdId;
            private String RewardedUnlockAdId;
            private String plaqueId;
            private String fileplaqueId;

            public String getPlaqueId() {
                return plaqueId;
            }

            public void setPlaqueId(String plaqueId) {
                this.plaqueId = plaqueId;
            }

            public String getFileplaqueId() {
                return fileplaqueId;
            }

            public void setFileplaqueId(String fileplaqueId) {
                this.fileplaqueId = fileplaqueId;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getSplashAdId() {
                return SplashAdId;
            }

            /**
             * The parameter shadows the field of the same name, so the this. prefix is what stores
             * the value.
             */
            public void setSplashAdId(String SplashAdId) {
                this.SplashAdId = SplashAdId;
            }

            public String getRewardedUnlockAdId() {
                return RewardedUnlockAdId;
            }

            public void setRewardedUnlockAdId(String RewardedUnlockAdId) {
                this.RewardedUnlockAdId = RewardedUnlockAdId;
            }
        }

        /**
         * Besides appid and appkey, carries five separate id strings; any of them may be null
         * independently.
         */
        public static class TopOnBean {

            private String appid;
            private String appkey;
            private String HotSplashAdId;
            private String SplashAdId;
            private String RewardedUnlockAdId;
            private String homeDrawAdId;
            private String recommendDrawAdId;

            public String getHotSplashAdId() {
                return HotSplashAdId;
            }

            /**
             * Assigns without this., since the parameter's lower-case h keeps it distinct from the
             * field HotSplashAdId.
             */
            public void setHotSplashAdId(String hotSplashAdId) {
                HotSplashAdId = hotSplashAdId;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getAppkey() {
                return appkey;
            }

            public void setAppkey(String appkey) {
                this.appkey = appkey;
            }

            public String getSplashAdId() {
                return SplashAdId;
            }

            public void setSplashAdId(String SplashAdId) {
                this.SplashAdId = SplashAdId;
            }

            public String getRewardedUnlockAdId() {
                return RewardedUnlockAdId;
            }

            public void setRewardedUnlockAdId(String RewardedUnlockAdId) {
                this.RewardedUnlockAdId = RewardedUnlockAdId;
            }

            public String getHomeDrawAdId() {
                return homeDrawAdId;
            }

            public void setHomeDrawAdId(String homeDrawAdId) {
                this.homeDrawAdId = homeDrawAdId;
            }

            public String getRecommendDrawAdId() {
                return recommendDrawAdId;
            }

            public void setRecommendDrawAdId(String recommendDrawAdId) {
                this.recommendDrawAdId = recommendDrawAdId;
            }
        }


        /**
         * Only an app id and a splash id; unlike the other groups, it has no rewarded or draw ids.
         */
        public static class ADX {

            private String appid;
            private String SplashAdId;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getSplashAdId() {
                return SplashAdId;
            }

            public void setSplashAdId(String SplashAdId) {
                this.SplashAdId = SplashAdId;
            }
        }

        /**
         * Carries the widest set of ids in AdBean plus the int ratio.
         */
        public static class CxjBean {

            private String appLogId;
            private String siteId;
            private String SplashAdId;
            private String RewardedUnlockAdId;
            private String homeDrawAdId;
            private String dramaListDrawAdId;
            private String insertAdId;
            private String bannerId;
            /**
             * Defaults to 0 when unset; no bounds are applied, so negative or very large values
             * pass through unchanged.
             */
            private int ratio;

            /**
             * Declared apart from the other ids but read and written the same way.
             */
            private String recommendDrawAdId;
            public String getRecommendDrawAdId() {
                return recommendDrawAdId;
            }

            public void setRecommendDrawAdId(String recommendDrawAdId) {
                this.recommendDrawAdId = recommendDrawAdId;
            }

            public String getBannerId() {
                return bannerId;
            }

            public void setBannerId(String bannerId) {
                this.bannerId = bannerId;
            }

            public String getDramaListDrawAdId() {
                return dramaListDrawAdId;
            }

            public void setDramaListDrawAdId(String dramaListDrawAdId) {
                this.dramaListDrawAdId = dramaListDrawAdId;
            }

            public String getInsertAdId() {
                return insertAdId;
            }

            public void setInsertAdId(String insertAdId) {
                this.insertAdId = insertAdId;
            }

            public String getHomeDrawAdId() {
                return homeDrawAdId;
            }

            public void setHomeDrawAdId(String homeDrawAdId) {
                this.homeDrawAdId = homeDrawAdId;
            }


            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getSplashAdId() {
                return SplashAdId;
            }

            public void setSplashAdId(String SplashAdId) {
                this.SplashAdId = SplashAdId;
            }

            public String getRewardedUnlockAdId() {
                return RewardedUnlockAdId;
            }

            public void setRewardedUnlockAdId(String RewardedUnlockAdId) {
                this.RewardedUnlockAdId = RewardedUnlockAdId;
            }

            public String getAppLogId() {
                return appLogId;
            }

            public void setAppLogId(String appLogId) {
                this.appLogId = appLogId;
            }

            public int getRatio() {
                return ratio;
            }

            public void setRatio(int ratio) {
                this.ratio = ratio;
            }
        }
    }

    /**
     * Three ints with no range checks; show is an int rather than a boolean, so which numbers
     * count as shown is decided by callers.
     */
    public static class PlaqueBean {

        private int show;
        private int interval;
        private int click_num;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }
    }
}
