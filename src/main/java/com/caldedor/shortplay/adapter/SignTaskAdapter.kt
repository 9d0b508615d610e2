/*
 * Shows a week of sign-in tasks, one cell per SignTask. submitList first records the index of the
 * item flagged is_day in currentPosition and then passes the list to the base adapter. Binding
 * reads that index, so the list has to arrive through submitList for the cutoff to be current.
 * Each cell gets a weekday label by position, shows either the earned points or a sign or make-up
 * button, and hides both for cells after the current day. The last cell always gets the weekend
 * background.
 */
package com.caldedor.shortplay.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.R
import com.caldedor.basemodel.bean.SignTask
import com.caldedor.basemodel.extension.hide
import com.caldedor.shortplay.databinding.ItemSignTaskBinding

class SignTaskAdapter : BaseQuickAdapter<SignTask, DataBindingHolder<ItemSignTaskBinding>>() {

    /**
     * This starts at 0. If several items have is_day, the last one wins, and a list with none
     * keeps the previous value.
     */
    private var currentPosition = 0

    override fun submitList(list: List<SignTask>?) {
        list?.forEachIndexed { index, signTask ->
            if (signTask.is_day) {
                currentPosition = index
            }
        }
        super.submitList(list)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemSignTaskBinding>,
        position: Int,
        item: SignTask?
    ) {
        if (item == null) return
        // Labels depend only on position, Monday for 0 through Saturday for 5, and every position
        // from 6 upward is labelled Sunday.
        when (position) {
            0 -> holder.binding.tvWeek.setText("周一")
            1 -> holder.binding.tvWeek.setText("周二")
            2 -> holder.binding.tvWeek.setText("周三")
            3 -> holder.binding.tvWeek.setText("周四")
            4 -> holder.binding.tvWeek.setText("周五")
            5 -> holder.binding.tvWeek.setText("周六")
            else -> holder.binding.tvWeek.setText("周日")
        }

        holder.binding.tvSpecie.isVisible = item.is_sign
        holder.binding.tvSignType.isVisible = item.is_sign == false

        // This runs after the visibility set just above and overrides it. With is_day at index 2,
        // cells 3 to 6 show neither points nor button.
        if (position > currentPosition) {
            holder.binding.tvSignType.hide()
            holder.binding.tvSpecie.hide()
        }

        if (item.is_sign) { //是否签到
            holder.binding.tvSpecie.setText("+${item.points}")
            holder.binding.ivBg.setImageResource(R.drawable.ic_species)
            holder.binding.ivBg.setImageResource(com.caldedor.shortplay.R.drawable.ic_sign_end)
        } else {
            // The button is selected only for a past unsigned day, the make-up case, and stays
            // unselected for today's sign-in.
            holder.binding.tvSignType.isSelected = item.is_day == false
            if (item.is_day) {
                holder.binding.tvSignType.setText("签到")
            } else {
                holder.binding.tvSignType.setText("补签")
            }
            holder.binding.ivBg.setImageResource(R.drawable.ic_species)
        }
        // The final cell's background replaces whichever one was set above, whether or not it is
        // signed.
        if (position == items.size - 1) {
            holder.binding.ivBg.setImageResource(com.caldedor.shortplay.R.drawable.ic_red_weekend)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemSignTaskBinding> {
        return DataBindingHolder(com.caldedor.shortplay.R.layout.item_sign_task, parent)
    }
}
