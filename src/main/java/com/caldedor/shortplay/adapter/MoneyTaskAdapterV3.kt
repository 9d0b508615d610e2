/*
 * Binds task list rows. Each row shows an icon, a title, an optional schedule, a progress bar, a
 * reward amount and an action button. The button's text, selection, enabled state and colour come
 * from the item's receive and unlock flags, in that priority order. For tasks that are neither
 * received nor unlocked, the item's type picks the button label.
 */
package com.caldedor.shortplay.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.bean.OpenBoxBeanV2
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ItemMoneyTaskV3Binding

/**
 * <pre>
 * desc : 任务列表
 * </pre>
 */
class MoneyTaskAdapterV3 :
    BaseQuickAdapter<OpenBoxBeanV2, DataBindingHolder<ItemMoneyTaskV3Binding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMoneyTaskV3Binding>,
        position: Int,
        item: OpenBoxBeanV2?
    ) {

        item ?: return
        holder.binding.apply {

            GlideUtil.load(root.context, item.icon, iv1)

            tvTaskDescription.text = item.title
            // TextUtils.isEmpty treats null as empty, so a missing schedule clears the text;
            // otherwise "2/5" shows as "(2/5)".
            if (TextUtils.isEmpty(item.schedule)) {
                tvSchedule.text = ""
            } else {
                tvSchedule.text = "(${item.schedule})"
            }

            // Types 1000 and 1100 hide the progress bar; every other type shows it.
            if (item.type == 1000 || item.type == 1100) {
                qrProPro.hide()
            } else {
                qrProPro.show()
            }
            // The tvMax view shows only when event_type is 4030.
            tvMax.isVisible = item.event_type == 4030
            // Progress is a percentage using integer division: level 3 of 5 gives 300/5 = 60, and
            // 1 of 3 truncates to 33. A level_need of 0 throws ArithmeticException, which the
            // catch turns into a full bar at 100.
            try {
                qrProPro.progress = item.level * 100 / item.level_need
            } catch (e: Exception) {
                e.printStackTrace()
                qrProPro.progress = 100
            }

            // The reward amount is shown as its toInt value.
            tvSpecies.text = item.max_amount.toInt().toString()
            // Received is checked before unlocked, so a task that is both shows 已领取 with the
            // button disabled.
            when {
                item.isIs_receive -> {
                    tvUnlockState.text = "已领取"
                    tvUnlockState.isSelected = true
                    tvUnlockState.isEnabled = false
                    tvUnlockState.setTextColor(Color.WHITE)
                }

                // The task is unlocked but not yet received, so the button stays selected and
                // tappable.
                item.isIs_unlock -> {
                    tvUnlockState.text = "去领取"
                    tvUnlockState.isSelected = true
                    tvUnlockState.isEnabled = true
                    tvUnlockState.setTextColor(Color.WHITE)
                }

                else -> {
                    // 需要特殊设置未完成状态下的表现样式
                    tvUnlockState.isSelected = false
                    tvUnlockState.isEnabled = true
                    tvUnlockState.setTextColor(Color.RED)
                    // Types 400 and 1200 share one label, as do 700 and 1600. Any type not listed
                    // falls back to 去完成.
                    when (item.type) {
                        400 -> {
                            tvUnlockState.text = "去解锁"
                        }

                        1200 -> {
                            tvUnlockState.text = "去解锁"
                        }

                        700, 1600 -> {
                            tvUnlockState.text = "去看剧"
                        }

                        1000 -> {
                            tvUnlockState.text = "去签到"
                        }

                        1100 -> {
                            tvUnlockState.text = "去收藏"
                        }

                        800 -> {
                            tvUnlockState.text = "抢红包"
                        }

                        900 -> {
                            tvUnlockState.text = "开宝箱"
                        }

                        else -> {
                            tvUnlockState.text = "去完成"
                        }
                    }

                }
            }
        }
    }

    /**
     * Inflates item_money_task_v3 and wraps its binding in the holder.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMoneyTaskV3Binding> {

        return DataBindingHolder(R.layout.item_money_task_v3, parent)
    }
}
