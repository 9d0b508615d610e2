// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup, not served here).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * Only one value here; XPopup's enum has many more.
     */
    ScaleAlphaFromCenter
}
