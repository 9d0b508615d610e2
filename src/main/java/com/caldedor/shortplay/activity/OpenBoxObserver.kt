package com.caldedor.shortplay.activity

import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.DramaRedBean
import com.caldedor.basemodel.bean.RedGroupBean

/**
 * unlock_red_share answered after the reward ad of a locked picture or video row: the row is
 * unlocked, redrawn, and its content opened as if tapped again.
 */
class OpenBoxObserver(
    private val redGroupBean: RedGroupBean,
    private val activity: AiChatDetailsActivity
) : BaseObserver<DramaRedBean>() {
    override fun onSuccess(data: DramaRedBean?) {
        // Runs even when data is null. The row is marked unlocked before clickItem, so clickItem
        // sees it as unlocked.
        redGroupBean.is_unlock = true
        activity.adapter.notifyItemChanged(activity.adapter.items.indexOf(redGroupBean))
        activity.clickItem(redGroupBean)
    }
}
