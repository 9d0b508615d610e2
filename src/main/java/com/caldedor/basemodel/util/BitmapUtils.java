package com.caldedor.basemodel.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /**
     * Scales the bitmap to exactly width x height (filtered).
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // When the size already matches, Android may return the source bitmap itself. Check that
        // before recycling the source.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
