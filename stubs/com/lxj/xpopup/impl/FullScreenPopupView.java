// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup, not served here): content as its
// layout sizes it (the app's layouts fill the screen), nothing dimmed behind.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }
}
