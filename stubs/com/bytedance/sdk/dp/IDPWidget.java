package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** Stand-in for the short-drama SDK's player widget: a fragment showing the current episode. */
public interface IDPWidget {
    Fragment getFragment();

    /** Moves a drama-detail widget to this episode (1-based). */
    void setCurrentDramaIndex(int index);

    void destroy();
}
