package com.caldedor.shortplay.activity

import com.caldedor.basemodel.bean.RedGroupBean
import com.caldedor.shortplay.dialog.OpenGroupRedPop

/** The red-pack group popup's ad was watched: the row counts as unlocked and is redrawn. */
class UnlockCallback(
    private val redGroupBean: RedGroupBean,
    private val activity: AiChatDetailsActivity
) : OpenGroupRedPop.Unlockinterface {
    override fun unlock() {
        redGroupBean.is_unlock = true
        // The index is looked up at unlock time in the adapter's current items, so only that one
        // row is redrawn.
        activity.adapter.notifyItemChanged(activity.adapter.items.indexOf(redGroupBean))
    }
}
