package com.caldedor.shortplay.activity

import com.caldedor.basemodel.extension.hide

internal class DramaDetailActivityShowAnimatorClosure2x1(
    private val activity: DramaDetailActivity
) : Runnable {
    /**
     * Hides llTen when run; hide(false) is passed as given.
     */
    override fun run() {
        activity.binding.llTen.hide(false)
    }
}
