package com.caldedor.shortplay.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.caldedor.basemodel.constant.AppConstant
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.DramaDetailActivity
import com.lxj.xpopup.core.BottomPopupView

/**
 * 选集: every episode of the drama; the current one is highlighted, and episodes past the free
 * limit that are not in unlockedList show a lock. A tap switches the detail screen to that
 * episode (onNewIntent); a locked one is then blocked by the player as usual.
 */
class DetailGatherPopupViewV2(
    context: Context,
    val drama: DPDrama?,
    val currentIndex: Int,
    val unlockedList: MutableList<Int>
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_detail_gatherv2
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Without a drama, only the close button works. The title and the grid stay empty.
        val drama = drama ?: return
        setText(R.id.tv_title, drama.title)
        // Status 0 is a finished drama, as in MineHistoryAdapter.
        setText(R.id.tv_all, if (drama.status == 0) "${drama.total}集全" else "更新至${drama.total}集")

        // Items are 1-based episode numbers. For example, total 3 gives [1, 2, 3]; total 0 gives
        // an empty grid.
        val adapter = object : BaseQuickAdapter<Int, QuickViewHolder>((1..drama.total).toList()) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Int?) {
                item ?: return
                holder.setText(R.id.tv_index, "$item")
                // The lock is hidden for free episodes and unlocked ones. If freeSet were 5,
                // episodes 1 to 5 would never show a lock.
                holder.setGone(R.id.iv_unlock, item <= AppConstant.freeSet || unlockedList.contains(item))
                // currentIndex is 1-based, like the items, so the highlight lands on the episode
                // being played.
                holder.itemView.setBackgroundColor(if (item == currentIndex) Color.parseColor("#FFE0E0") else Color.parseColor("#F2F2F2"))
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_gather_sel, parent)
            }
        }
        adapter.setOnItemClickListener { a, _, position ->
            val index = a.getItem(position) ?: return@setOnItemClickListener
            // Tapping the current episode only closes the sheet.
            if (index != currentIndex) {
                val intent = Intent(context, DramaDetailActivity::class.java)
                // Single top delivers the intent to the open detail screen instead of a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // The drama id travels as a String extra, not a number.
                intent.putExtra(DramaDetailActivity.KEY_DRAMA, "${drama.id}")
                intent.putExtra(DramaDetailActivity.KEY_SWITCH_INDEX, index)
                context.startActivity(intent)
            }
            dismiss()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_gather)
        // Six episodes per row.
        recyclerView.layoutManager = GridLayoutManager(context, 6)
        recyclerView.adapter = adapter
    }

    private fun setText(id: Int, text: String?) {
        findViewById<android.widget.TextView>(id).text = text
    }
}
