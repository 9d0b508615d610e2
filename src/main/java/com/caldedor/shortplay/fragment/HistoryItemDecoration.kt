package com.caldedor.shortplay.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Horizontal watch-history strip on the Mine tab: a gap after every cover but the last. */
class HistoryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // The gap is 10dp, so density 3 gives 30px. The last item gets 0, and so does NO_POSITION
        // (-1). With no adapter, last is -1 and no item gets a gap.
        outRect.right = if (position in 0 until last) (10 * view.resources.displayMetrics.density).toInt() else 0
    }
}
