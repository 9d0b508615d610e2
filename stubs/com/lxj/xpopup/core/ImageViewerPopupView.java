// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup, not served here): shows one image
// over the whole screen on the given background; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private final Object url;
    private final int bgColor;
    private final XPopupImageLoader loader;
    private final OnSrcViewUpdateListener srcViewUpdateListener;

    public ImageViewerPopupView(Context context, Object url, int bgColor, XPopupImageLoader loader,
                                OnSrcViewUpdateListener srcViewUpdateListener) {
        super(context);
        this.url = url;
        this.bgColor = bgColor;
        this.loader = loader;
        this.srcViewUpdateListener = srcViewUpdateListener;
    }

    @Override
    protected View createImplView() {
        ImageView image = new ImageView(getContext());
        image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(bgColor);
        image.setOnClickListener(v -> dismiss());
        if (loader != null) loader.loadImage(0, url, image);
        return image;
    }

    @Override
    public void dismiss() {
        // The position reported is always 0 because this stub shows a single image. The library's
        // viewer pages through several images and reports the index of the one shown.
        if (isShow() && srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(this, 0);
        super.dismiss();
    }
}
