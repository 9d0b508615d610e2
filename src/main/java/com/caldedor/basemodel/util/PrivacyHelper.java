package com.caldedor.basemodel.util;

import com.blankj.utilcode.util.SPUtils;
import com.caldedor.basemodel.constant.SpConstant;

/**
 * Whether the user has agreed to the privacy policy; device identifiers are read only after that.
 */
public class PrivacyHelper {

    /**
     * Returns false until putPrivacy(true) has been stored, which includes a fresh install.
     */
    public static boolean isAgree() {
        return SPUtils.getInstance().getBoolean(SpConstant.INSTANCE.getPrivacy(), false);
    }

    public static void putPrivacy(boolean agree) {
        SPUtils.getInstance().put(SpConstant.INSTANCE.getPrivacy(), agree);
    }
}
