/*
 * Drives the drama home tab. getTypes fetches the categories from drama_type, shows them as tabs
 * in ctBar and asks DramaHomeViewModel for the first category's dramas. Selecting a tab, pulling
 * to refresh and loading more all go through the view model, whose dramaLiveData delivers the list
 * that replaces dramaList. The tabs list maps tab positions to category ids. It must be filled
 * before a tab select or refresh can load anything; refresh falls back to getTypes when it is
 * empty.
 */
package com.caldedor.shortplay.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.DramaTab
import com.caldedor.basemodel.bean.MyDramaBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.shortplay.adapter.DramaHomeAdapter
import com.caldedor.shortplay.databinding.FragmentDramaHomeBinding
import com.caldedor.shortplay.entity.TabEntity
import com.caldedor.shortplay.viewModel.DramaHomeViewModel
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * <pre>
 * desc : 短剧首页：类别标签 + 短剧网格
 * </pre>
 */
class DramaHomeFragment : BaseMVVMFragment<DramaHomeViewModel, FragmentDramaHomeBinding>() {

    /** MainActivity resets this to false on every resume of the main screen. */
    var lastClose = false
    private val dramaList = mutableListOf<MyDramaBean>()
    /**
     * Lazy, and it wraps dramaList, the same list the observer clears and refills before
     * notifyDataSetChanged.
     */
    private val adapter by lazy { DramaHomeAdapter(dramaList) }
    /**
     * Index i holds the category shown as tab i; only getTypes fills it.
     */
    private val tabs = ArrayList<DramaTab>()

    companion object {
        @JvmStatic
        fun newInstance(): DramaHomeFragment {
            return DramaHomeFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDramaHomeBinding {
        return FragmentDramaHomeBinding.inflate(inflater)
    }

    override fun initView() {
        val manager = GridLayoutManager(context, 2)
        // The empty view (id -1000) spans the whole row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: with only the placeholder in dramaList, position 0 spans 2 and fills the
            // row, while each real drama takes 1 of the 2 columns.
            override fun getSpanSize(position: Int): Int =
                if (dramaList.getOrNull(position)?.id == -1000L) 2 else 1
        }
        binding.rvHome.layoutManager = manager
        binding.rvHome.adapter = adapter
        binding.ctBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Position indexes tabs, which setTabData was built from, so the two line up. This
                // uses the one-argument call, unlike the refresh paths that pass true.
                vm?.getDPDrama(tabs[position].id)
            }

            override fun onTabReselect(position: Int) {}
        })
        // Refresh reloads the current tab's category, or the categories themselves if none are
        // loaded.
        binding.mSmartRefreshLayout.setOnRefreshListener { loadCurrent(true) }
        binding.mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        // No category is passed here; the result arrives through the same dramaLiveData observer.
        binding.mSmartRefreshLayout.setOnLoadMoreListener { vm?.loadMore() }
        vm?.dramaLiveData?.observe(this) {
            // Both animations are stopped on every delivery, whichever gesture started it.
            binding.mSmartRefreshLayout.finishRefresh()
            binding.mSmartRefreshLayout.finishLoadMore()
            dramaList.clear()
            // Elements that are not MyDramaBean are dropped. The list is replaced, not appended,
            // so after load more the grid shows only what this delivery holds.
            dramaList.addAll(it.filterIsInstance<MyDramaBean>())
            // An empty result becomes the id -1000 placeholder that the span lookup widens.
            if (dramaList.isEmpty()) dramaList.add(MyDramaBean().apply { id = -1000L })
            adapter.notifyDataSetChanged()
        }
        getTypes()
    }

    private fun loadCurrent(isRefresh: Boolean) {
        // With no categories loaded, or currentTab out of range, the categories are fetched
        // instead, and getTypes then loads the first one.
        val tab = tabs.getOrNull(binding.ctBar.currentTab) ?: return getTypes()
        vm?.getDPDrama(tab.id, isRefresh)
    }

    /** Loads the categories, shows them as tabs and the first category's dramas. */
    private fun getTypes() {
        ApiFactory.getApi().drama_type()
            .switchThread()
            .subscribeWith(object : BaseObserver<List<DramaTab>?>() {
                override fun onSuccess(data: List<DramaTab>?) {
                    binding.mSmartRefreshLayout.finishRefresh()
                    // On a null or empty answer the old tabs stay and nothing is loaded; the
                    // refresh was already finished above.
                    if (data.isNullOrEmpty()) return
                    tabs.clear()
                    tabs.addAll(data)
                    // Each category's type string becomes a tab title with no icons.
                    binding.ctBar.setTabData(tabs.mapTo(ArrayList<CustomTabEntity>()) { TabEntity(it.type, 0, 0) })
                    // Loads the first category with the refresh flag set.
                    vm?.getDPDrama(tabs[0].id, true)
                }
            }).addIntoComposite(disposable)
    }
}
