// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup, not served here): told when a popup has closed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onDismiss(BasePopupView popupView) {}
}
