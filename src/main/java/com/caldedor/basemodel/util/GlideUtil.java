/*
 * Wraps Glide loads for plain, circular, rounded, gif and avatar images. Each call starts a
 * request bound to the given context's lifecycle. A later load into the same ImageView replaces
 * the earlier one. Sizes and transforms are applied per request, and no options are kept between
 * calls.
 */
package com.caldedor.basemodel.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caldedor.basemodel.R;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        // Glide refuses to start a load for an activity context that is already destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Round image (avatars).
     */
    public static void loadCircular(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop()).into(imageView);
    }

    /**
     * Centre-cropped image with rounded corners of radius dp.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first, so the corners are rounded on the cropped image. In the reverse
        // order, the crop would cut the rounded corners away.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(radius)))
                .into(imageView);
    }

    public static void loadGif(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * The user's round avatar; the default head while loading or without one.
     */
    public static void loadHeadIma(Context context, String url, ImageView imageView) {
        // Uses default_user both while the image loads and when it fails, so the view always shows
        // a head.
        Glide.with(context).load(url).placeholder(R.drawable.default_user)
                .error(R.drawable.default_user).transform(new CircleCrop()).into(imageView);
    }
}
