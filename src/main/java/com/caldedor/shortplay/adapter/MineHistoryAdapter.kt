/*
 * Binds watch-history entries to rows that show the cover, title, serial state and last-watched
 * episode. Tapping a row opens DramaDetailActivity and passes the episode to resume at.
 */
package com.caldedor.shortplay.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.bean.DramaHistoryListBean
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.DramaDetailActivity
import com.caldedor.shortplay.databinding.ItemMineHistoryBinding

/**
 * <pre>
 *     desc   : 观看历史
 * </pre>
 *
 */
class MineHistoryAdapter :
    BaseQuickAdapter<DramaHistoryListBean, DataBindingHolder<ItemMineHistoryBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMineHistoryBinding>,
        position: Int,
        item: DramaHistoryListBean?
    ) {

        item ?: return

        holder.binding?.apply {
            // With status 0 the label shows the total episode count followed by 集全, so 24 gives
            // "24集全". Any other status shows 连载中.
            val state =
                if (item.status == 0) "${item.episode_total}集全" else "连载中"
            GlideUtil.loadRounded(context, item.cover_image, ivBg, 8)
            // Only the episode number is wrapped in a font tag, so Html.fromHtml colours just that
            // number #9C9FAC.
            val indexHtml = "观看到第<font color='#9C9FAC'> ${item.episode_index} </font>集"
            tvName.text = item.title
            tvState.text = state
            tvIndex.text = Html.fromHtml(indexHtml)
        }


        // The intent carries episode_id as a string under key_drama and episode_index under
        // key_switch_index. FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is
        // not an Activity.
        holder.binding.root.setOnClickListener {
            val intent = Intent(context, DramaDetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("key_drama", item.episode_id.toString())
            intent.putExtra("key_switch_index", item.episode_index)
            context.startActivity(intent)
        }


    }

    /**
     * Inflates item_mine_history and wraps its binding in the holder.
     */
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ItemMineHistoryBinding> {
        return DataBindingHolder(R.layout.item_mine_history, parent)
    }
}
