/*
 * Fills a turntable prize grid from TurntableV2Bean items. An item whose id is -1 is drawn as the
 * draw-button cell and all others as prizes. The button's label depends on residueNum, whose
 * setter rebinds position 4 so the label refreshes when the count changes.
 */
package com.caldedor.shortplay.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.bean.TurntableV2Bean
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ItemTurntableBinding

class TurntableAdapter : BaseQuickAdapter<TurntableV2Bean, DataBindingHolder<ItemTurntableBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemTurntableBinding>,
        position: Int,
        item: TurntableV2Bean?
    ) {
        if (item == null) return
        item.run {
            // Inside run, `id` is the item's own id, so the prize container and the draw cell are
            // mutually exclusive for each item.
            holder.binding.clItem.visibility = if (id != -1) View.VISIBLE else View.GONE
            holder.binding.flExtract.visibility = if (item.id == -1) View.VISIBLE else View.GONE
            if (id == -1) {
                // A residueNum of 0 gives the out-of-chances label, exactly 10 gives the free-draw
                // label, and any other value, for example 3, asks the user to watch a video.
                val text = when (residueNum) {
                    0 -> "机会已用完"
                    10 -> "免费抽一次"
                    else -> "看视频抽一次"
                }
                holder.binding.tvExtractDec.setText(text)
                holder.binding.ivSelect.hide()
            } else {
                // A null isSel counts as not selected, so only an explicit true shows the
                // highlight.
                holder.binding.ivSelect.isVisible = item.isSel == true
                GlideUtil.load(context, item.url, holder.binding.ivPrize)
                holder.binding.tvPrize.setText(item.desc)
            }
        }
    }

    // Position 4 holds the draw button, which shows the remaining count
    var residueNum = 0
        set(value) {
            field = value
            // With four or fewer items there is no index 4, so no change is posted; otherwise only
            // that one cell is rebound, not the whole grid.
            if (items.size > 4) {
                notifyItemChanged(4)
            }
        }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemTurntableBinding> =
        DataBindingHolder(R.layout.item_turntable, parent)
}
