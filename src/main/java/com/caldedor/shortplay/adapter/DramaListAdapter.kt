package com.caldedor.shortplay.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the vertical drama list: one fragment per entry of the shared list, which the owner
 * fills and then notifies.
 */
class DramaListAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: MutableList<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Returns the stored fragment; position must lie within the shared list.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Read live, so the owner must notify after each change to the list.
     */
    override fun getItemCount(): Int = fragments.size

}
