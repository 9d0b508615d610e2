package com.caldedor.basemodel.util;

/**
 * Encrypts the winning price of the ${AUCTION_PRICE} win-notice macro with the win-notice key.
 */
public class WinnoticeUtil {
    /**
     * The 16-byte win-notice key agreed with the ADX platform (placeholder; set the real key here).
     */
    private static final String KEY = "YOUR_WIN_NOTICEK";

    /**
     * Encrypts the price text exactly as passed, using the same KEY for every call.
     */
    public static String encrytPrice(String price) {
        return AESUtils.encrypt(price, KEY);
    }
}
