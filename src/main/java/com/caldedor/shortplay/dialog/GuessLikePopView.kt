/*
 * Shows the given dramas as a full-screen grid of three columns, each with a rounded cover and a
 * title, in list order. A tap starts DramaDetailActivity for that drama with switch index 1 and
 * then closes the popup. The close icon only dismisses.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.caldedor.basemodel.bean.MyDramaBean
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.DramaDetailActivity
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 猜你喜欢: the recommended dramas; a tap opens the drama at episode 1.
 */
class GuessLikePopView(context: Context, val dramas: List<MyDramaBean>) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_guess_like
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val adapter = object : BaseQuickAdapter<MyDramaBean, QuickViewHolder>(dramas) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyDramaBean?) {
                // A null item returns early, leaving whatever the recycled holder showed before.
                item ?: return
                GlideUtil.loadRounded(context, item.coverImage, holder.getView<ImageView>(R.id.iv_bg), 8)
                holder.setText(R.id.tv_name, item.title)
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_guess_like, parent)
            }
        }
        adapter.setOnItemClickListener { a, _, position ->
            val dramaBean = a.getItem(position) ?: return@setOnItemClickListener
            val intent = Intent(context, DramaDetailActivity::class.java)
            // NEW_TASK lets the popup's context start the activity even when that context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The id goes as its string form, e.g. id 42 becomes "42".
            intent.putExtra(DramaDetailActivity.KEY_DRAMA, "${dramaBean.id}")
            intent.putExtra(DramaDetailActivity.KEY_SWITCH_INDEX, 1)
            context.startActivity(intent)
            // Dismissed after startActivity, so the popup closes as the detail screen opens.
            dismiss()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_recommend)
        // Three covers per row.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter
    }
}
