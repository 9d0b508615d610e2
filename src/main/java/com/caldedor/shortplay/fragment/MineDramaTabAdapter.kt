package com.caldedor.shortplay.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldedor.basemodel.util.DensityUtils

/**
 * Tabs above the mine history list (最近观看 / 我的收藏). A tap selects the tab in
 * MineFragment.ctBarPosition and reloads the matching list through its onResume.
 */
class MineDramaTabAdapter(private val fragment: MineFragment, private val titles: List<String>) :
    RecyclerView.Adapter<MineDramaTabAdapter.TabHolder>() {

    class TabHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val textView = TextView(parent.context)
        /**
         * 16dp of right padding is the spacing between tabs.
         */
        textView.setPadding(0, 0, DensityUtils.dp2px(16f), 0)
        return TabHolder(textView)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val selected = position == fragment.ctBarPosition
        holder.textView.text = titles[position]
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 16f else 14f)
        holder.textView.setTextColor(if (selected) Color.parseColor("#333333") else Color.parseColor("#999999"))
        holder.textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.textView.setOnClickListener {
            // Read at tap time because the position captured at bind can be stale.
            val index = holder.bindingAdapterPosition
            // Ignores taps while the view has no adapter position, and taps on the tab already
            // selected.
            if (index == RecyclerView.NO_POSITION || index == fragment.ctBarPosition) return@setOnClickListener
            fragment.ctBarPosition = index
            // Rebinds every tab so the bold text and dark color move from the old tab to the new
            // one.
            notifyDataSetChanged()
            // onResume is where MineFragment loads the list of the selected tab.
            fragment.onResume()
        }
    }

    override fun getItemCount(): Int = titles.size
}
