/*
 * Shows dramas as vertical full-screen pages in a ViewPager2, one child fragment per drama, with
 * SpeciesDrawFragment pages inserted between chunks when the app config sets a draw interval.
 * Batches from the view model's LiveData are appended to dpDramaList, and initFragment rebuilds
 * the fragments list that backs the adapter. Pull-to-refresh clears the list and requests again;
 * scrolling near the last page requests more. getData skips the request once a non-empty batch has
 * arrived, unless the list has been emptied.
 */
package com.caldedor.shortplay.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.dp.DPDrama
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.adapter.DramaListAdapter
import com.caldedor.shortplay.databinding.FragmentDramaListBinding
import com.caldedor.shortplay.dialog.TuiADayWelfarePop
import com.caldedor.shortplay.viewModel.DramaListViewModel
import com.lxj.xpopup.XPopup

class DramaListFragment : BaseDanceFragment<DramaListViewModel, FragmentDramaListBinding>() {
    companion object {
        fun newInstance(): Fragment {
            return DramaListFragment()
        }
    }

    /**
     * Set when a non-empty batch arrives; getData uses it to avoid requesting again.
     */
    private var initData = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDramaListBinding {
        return FragmentDramaListBinding.inflate(inflater)
    }

    private val dpDramaList: MutableList<DPDrama> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * The adapter is given the same fragments list that initFragment rewrites, so the list must be
     * rebuilt before notifyDataSetChanged.
     */
    private val adapter by lazy {
        DramaListAdapter(childFragmentManager, lifecycle, fragments);
    }

    override fun initDrawWidget() {
        getData()
    }

    override fun initView() {
        binding.mViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.mViewPager.offscreenPageLimit = 1
        binding.mViewPager.adapter = adapter
        vm?.dpDramaLiveData?.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            Log.d(TAG, "observe: ")
            if (!it.isNullOrEmpty()) {
                initData = true
            }
            // With a non-zero draw interval, a placeholder item (id -100) is appended after every chunk of dramas
            if (UserManage.getInstance().appInit?.drawInterval == 0) {
                dpDramaList.addAll(it)
            } else if (UserManage.getInstance().appInit?.drawInterval != null) {
                // With interval 2 and dramas A, B, C this yields A, B, placeholder, C,
                // placeholder, so the last partial chunk also gets a placeholder.
                val chunkedList = it.chunked(UserManage.getInstance().appInit?.drawInterval!!) { chunk ->
                    chunk + DPDrama().apply { id = -100L }
                }.flatten()
                dpDramaList.addAll(chunkedList)
            } else {
                dpDramaList.addAll(it)
            }


            // Rebuilds fragments from the whole accumulated list, not only the new batch.
            initFragment()
            adapter.notifyDataSetChanged()
        }
        // Load-more is turned off; further pages are requested from onPageScrolled.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            // Clearing first makes the observer's addAll start from an empty list.
            dpDramaList.clear()
            vm?.requestAllDrama(true)
        }
        binding.mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val fragment = fragments[position]
                if (fragment is DramaListPlayFragment) {
                    fragment.reloadData()
                }
                Log.d(TAG, "onPageSelected: $position")

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val pagerAdapter = binding.mViewPager.adapter ?: return

                // With 10 pages, a request is made while page 8 is scrolled.
                if (position == pagerAdapter.itemCount - 2) {
                    vm?.requestAllDrama()
                }
            }
        })
    }

    private fun initFragment() {
        fragments.clear()
        dpDramaList.forEach { drama ->
            if (drama.id == -100L) {
                fragments.add(SpeciesDrawFragment.newInstance())
            } else {
                fragments.add(DramaListPlayFragment.newInstance(drama))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Shows the popup at most once per 300 000 ms; the timestamp is updated even when the URL
        // is empty and no popup appears.
        if (welfarePopTime == 0L || (System.currentTimeMillis() - welfarePopTime > 300 * 1000L)){
            welfarePopTime = System.currentTimeMillis()
            UserManage.getInstance()?.appInit?.suspension?.tablePlaqueUrl?.let {
                if (!it.isNullOrEmpty()) {
                    XPopup.Builder(context).asCustom(
                        TuiADayWelfarePop(requireContext(),1)
                    ).show()
                }
            }
        }

        // Called on every resume; no request is made while data is already loaded.
        getData()
    }
    private var welfarePopTime = 0L

    override fun onPause() {
        super.onPause()
    }

    private fun getData() {
        // An emptied list, as after a refresh, resets initData so a request is sent.
        if (dpDramaList.isEmpty()) {
            initData = false
        }
        if (initData) {
            return
        }
        vm?.requestAllDrama()
    }
}
