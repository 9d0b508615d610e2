package com.bytedance.sdk.dp;

import android.view.View;

/** Stand-in for the short-drama SDK's element (a drama card). */
public interface IDPElement {
    View getView();

    void destroy();
}
