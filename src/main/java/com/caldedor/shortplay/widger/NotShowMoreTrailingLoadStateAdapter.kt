package com.caldedor.shortplay.widger

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter

/**
 * Load-more footer that only shows a spinner while a page loads: no "no more data" row at the end
 * and no failure row (a failed page is simply requested again on the next scroll).
 */
class NotShowMoreTrailingLoadStateAdapter :
    TrailingLoadStateAdapter<RecyclerView.ViewHolder>(false) {

    /**
     * Only Loading becomes a row, so the end and failure states add nothing to the list.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        // A 32 dp spinner centred in a row twice as tall; at density 3 that is 96 px inside 192
        // px.
        val size = (32 * parent.resources.displayMetrics.density).toInt()
        val root = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size * 2)
            addView(ProgressBar(context), FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        }
        return object : RecyclerView.ViewHolder(root) {}
    }

    /**
     * Nothing to bind, since the row only ever shows the spinner.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {}
}
