/*
 * Shows a message as a centered, scale-and-fade XPopup built from the SpecieToastPop layout, with
 * no shadow background. setText must be called before show, and each setText builds a new popup
 * for the next show.
 */
package com.caldedor.basemodel.util;

import android.content.Context;

import com.caldedor.basemodel.dialog.SpecieToastPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class ToastExperience {
    private final Context context;
    BasePopupView basePopupView;

    public ToastExperience(Context context) {
        this.context = context;
    }

    /*创建显示该文字的弹窗*/
    public ToastExperience setText(String message) {
        this.basePopupView = new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(false)
                .asCustom(new SpecieToastPop(context, message));
        return this;
    }

    /**
     * Does nothing if setText has not been called yet.
     */
    public void show() {
        if (basePopupView != null) {
            basePopupView.show();
        }
    }
}
