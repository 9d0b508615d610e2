// Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup, not served here): asked for the
// source view of the image shown when the viewer closes.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
