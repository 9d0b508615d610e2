package com.caldedor.basemodel.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of short values such as the auction price macro, as URL-safe Base64
 * without padding, ready to go into a tracking url.
 */
public class AESUtils {
    /**
     * The 16-byte key agreed with the ADX platform (placeholder; set the real key here).
     */
    private static final String KEY = "YOUR_ADX_AES_KEY";

    /**
     * The key must be 16, 24 or 32 bytes in UTF-8. Any other length fails in init, and that
     * failure surfaces as an IllegalStateException.
     */
    public static String encrypt(String data) {
        return encrypt(data, KEY);
    }

    static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // URL-safe Base64 uses '-' and '_' for '+' and '/'. Without padding, one 16-byte block
            // is 22 characters instead of 24.
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
