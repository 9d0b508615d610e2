package com.caldedor.shortplay.activity

import com.caldedor.basemodel.extension.hide

/**
 * Keeps a strong reference to the activity until it is run or dropped.
 */
internal class HideRewardLabel(
    private val activity: DramaDetailActivity
) : Runnable {
    /**
     * Hides llTen, the "+coins" label, when run; hide(false) makes it INVISIBLE, not GONE.
     */
    override fun run() {
        activity.binding.llTen.hide(false)
    }
}
