/*
 * Binds AI chat entries to list rows that show the name, last message, avatar, VIP badge and
 * unread count, each with a swipe-to-reveal delete menu. The bound bean's isOpenDel flag records
 * which row's menu is open. When a row's menu opens, close marks that row and queues a reset for
 * every other open row. Each reset re-runs onBindViewHolder for its row, which then closes the
 * stale menu.
 */
package com.caldedor.shortplay.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.bean.AiChatBean
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ItemAichatBinding
import com.caldedor.shortplay.widger.LeftSlideView

/**
 * <pre>
 *     desc   : AI聊天列表
 * </pre>
 *
 */
class AiChatAdapter : BaseQuickAdapter<AiChatBean, DataBindingHolder<ItemAichatBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemAichatBinding>, position: Int, item: AiChatBean?
    ) {
        item ?: return

        // Unless this row is flagged as the open one, its menu is closed on rebind, so a recycled
        // holder never shows a stale open menu.
        if (!item.isOpenDel) {
            holder.binding.leftSlide.closeMenu()
        }

        holder.binding.tvDelete.let {
            // The delete button is hidden for the item whose id is 1, so that row offers no delete
            // action.
            it.isGone = item.getId() == 1
        }
        holder.binding.apply {
            tvName.text = item.getName()
            tvLastChat.text = item.getContent()
            ivChatVip.let {
                // The VIP badge shows only when is_unlock equals 1.
                it.isVisible = item.is_unlock == 1
            }
            GlideUtil.loadRounded(context,item.getAvatar(), ivHead,4)
            tvUnread.let {
                // The unread badge is hidden when the count is 0; otherwise it shows the number,
                // so 3 unread shows "3".
                it.isGone = item.getUnread() == 0
            }
            tvUnread.text = item.getUnread().toString()
            // The content is forced to the full screen width, so it fills the row and the delete
            // menu lies beyond it until the row is slid.
            layoutContent.layoutParams.width = ScreenUtils.getScreenWidth()

            // A new listener is set on every bind and captures the position of that bind.
            leftSlide.setSlidingButtonListener(object :
                LeftSlideView.IonSlidingButtonListener {
                override fun onMenuIsOpen(view: View) {
                    close(position)
                    Log.d("TAG", "onMenuIsOpen: $position")
                }

                override fun onDownOrMove(leftSlideView: LeftSlideView) {
                    Log.d("TAG", "onDownOrMove: $position")
                }
            })
        }
    }

    /**
     * Flags the row at position as open. Each other row's reset is posted to the UI handler rather
     * than run inline, so its check and notifyItemChanged happen on a later pass of the main loop.
     * Only rows still flagged open at that point are cleared and rebound.
     */
    private fun close(position: Int) {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            item?.also {
                if (i == position) {
                    it.isOpenDel = true
                } else {
                    UIHandler.get().post {
                        if (it.isOpenDel) {
                            it.isOpenDel = false
                            notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates item_aichat and wraps its binding in the holder.
     */
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ItemAichatBinding> {
        return DataBindingHolder(R.layout.item_aichat, parent)
    }
}
