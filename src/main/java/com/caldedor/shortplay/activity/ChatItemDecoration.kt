package com.caldedor.shortplay.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Chat rows of AiChatDetailsActivity: an 8dp gap above and below each message. */
class ChatItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This is 8dp in pixels, for example 24 px at density 3.0. Adjacent rows end up 16dp
        // apart.
        val gap = (8 * view.resources.displayMetrics.density).toInt()
        outRect.set(0, gap, 0, gap)
    }
}
