/*
 * Holds app-wide settings and storage paths; the path fields are computed once, when the class is
 * first loaded, from the application that Utils holds.
 */
package com.caldedor.basemodel.constant;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;

public class AppConstant {
    public  static int freeSet = 5;
    public  static int unlockSet = 3;
    public  static int speciesChief = 1000;
    public static final int speciesProportion = 1;
    public static final int dpNum = 21;
    public static final String appSecret = "YOUR_APP_SECRET";
    public static final int AD_TIME_OUT = 4_000;
    /**
     * This runs during class initialization, so Utils must already hold the application before any
     * field of this class is touched.
     */
    public static String INTERIORFILE = Utils.getApp().getFilesDir().getAbsolutePath();
    /**
     * getExternalFilesDir returns null when external storage is unavailable; the internal files dir
     * stands in then.
     */
    public static String externalFile = ObjectUtils.getOrDefault(Utils.getApp().getExternalFilesDir(null),
            Utils.getApp().getFilesDir()).getAbsolutePath();
    /**
     * Built from externalFile at load time, so a later change to externalFile does not update it.
     */
    public static String apkPath = externalFile + "/apk";


}
