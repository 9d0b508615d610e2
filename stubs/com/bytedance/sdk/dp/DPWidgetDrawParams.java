package com.bytedance.sdk.dp;

import android.view.View;

/**
 * Stand-in for the short-drama SDK's draw (feed) widget parameters. The placeholder feed holds
 * dramas only and has no title bar or close button, so only the listener matters.
 */
public class DPWidgetDrawParams {
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams titleTopMargin(int marginDp) {
        return this;
    }

    public DPWidgetDrawParams drawContentType(int type) {
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener onClose) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
