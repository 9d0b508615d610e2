/*
 * Shows the user's recently watched dramas and collected dramas under two tabs that share one list
 * and one adapter. Each tab selection fetches its list from the API, submits it to the adapter and
 * switches between the empty view and the list. Row actions call the server first, then change the
 * bound item's source_type and redraw only that row. Tapping a row or its continue button opens
 * DramaDetailActivity at the saved episode. Every request is added to the activity's disposable
 * composite.
 */
package com.caldedor.shortplay.activity

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.DramaHistoryBean
import com.caldedor.basemodel.bean.DramaHistoryListBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityCollectAndLookRecordBinding
import com.caldedor.shortplay.databinding.ItemRecordAndHistoryBinding
import com.caldedor.shortplay.entity.TabEntity
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CollectAndLookRecordActivity :
    BaseMVVMActivity<BaseViewModel, ActivityCollectAndLookRecordBinding>() {
    /**
     * 顶部标题数据
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Tab order matters: index 0 is recently watched and loads getHistory, and index 1 is the
     * collection and loads getCollectHistory, matching the branch in onTabSelect.
     */
    private val titles = arrayOf("最近观看", "我的收藏")
    override fun getViewBinding(): ActivityCollectAndLookRecordBinding {
        return ActivityCollectAndLookRecordBinding.inflate(layoutInflater)
    }
    override fun doInit() {
        // The tab title layout is inflated into the title bar first, so ct_bar can be found inside
        // it on the next line.
        View.inflate(this, R.layout.tilte_collet_record, binding.mTitleBar)
        val ctBar = binding.mTitleBar.findViewById<CommonTabLayout>(R.id.ct_bar)
        for (title in titles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }
        ctBar.setTabData(mTabEntities)
        binding.tvDraw.setOnClickListener {
            // Posts switchTab to tab 0 before finishing so the receiver acts once this screen
            // closes.
            EventBus.getDefault().post(EventMessage(EventConstant.switchTab, 0))
            finish()
        }
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Reading adapter here creates the lazy RecordAdapter, so it exists before any fetch can
        // call submitList.
        binding.mRecyclerView.adapter = adapter
        ctBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    getHistory()
                } else {
                    getCollectHistory()
                }
            }

            // Reselecting the current tab does nothing, so tapping it again does not refresh the
            // list.
            override fun onTabReselect(position: Int) {
            }
        })
        // The listener is attached after setTabData, so the first list for tab 0 is loaded here
        // directly.
        getHistory()
    }

    private fun getHistory() {
        // When logged out nothing is requested, and the list keeps what it showed before,
        // including the other tab's rows after a tab switch.
        if (!UserManage.getInstance().isLogin()) return
        ApiFactory.getApi().dramaHistory
            .switchThread()
            .subscribeWith(object : BaseObserver<DramaHistoryBean>() {
                override fun onSuccess(data: DramaHistoryBean?) {
                    // A null body leaves the list and views unchanged. An empty list shows
                    // llNotHistory and hides the RecyclerView, and a non-empty list does the
                    // reverse.
                    data?.let {
                        adapter.submitList(it.list)
                        binding.llNotHistory.visibility = if (it.list.isEmpty()){
                            View.VISIBLE
                        }else{
                            View.GONE
                        }
                        binding.mRecyclerView.visibility = if (it.list.isEmpty()){
                            View.GONE
                        }else{
                            View.VISIBLE
                        }
                    }
                }
            }).addIntoComposite(disposable)
    }

    private fun getCollectHistory() {
        if (!UserManage.getInstance().isLogin()) return
        // Requests with "30", the same source_type value the adapter treats as collected. Results
        // go through the same empty-view logic as getHistory.
        ApiFactory.getApi().getCollectHistory("30")
            .switchThread()
            .subscribeWith(object : BaseObserver<DramaHistoryBean>() {
                override fun onSuccess(data: DramaHistoryBean?) {
                    data?.let {
                        adapter.submitList(it.list)
                        binding.llNotHistory.visibility = if (it.list.isEmpty()){
                            View.VISIBLE
                        }else{
                            View.GONE
                        }
                        binding.mRecyclerView.visibility = if (it.list.isEmpty()){
                            View.GONE
                        }else{
                            View.VISIBLE
                        }
                    }
                }
            }).addIntoComposite(disposable)
    }

    /**
     * @explain     观看记录adapter
     */
    val adapter by lazy { RecordAdapter() }

    /**
     * An inner class, so row actions can add their requests to the activity's disposable
     * composite.
     */
    inner class RecordAdapter :
        BaseQuickAdapter<DramaHistoryListBean, DataBindingHolder<ItemRecordAndHistoryBinding>>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): DataBindingHolder<ItemRecordAndHistoryBinding> {
            return DataBindingHolder(R.layout.item_record_and_history, parent)
        }

        override fun onBindViewHolder(
            holder: DataBindingHolder<ItemRecordAndHistoryBinding>,
            position: Int,
            item: DramaHistoryListBean?
        ) {
            if (item == null) return
            val binding = holder.binding
            GlideUtil.loadRounded(context, item.cover_image, binding.ivBg, 8)
            binding.tvName.text = item.title
            binding.tvDesc.text = item.desc
            // Builds the progress text with the episode number in blue. For episode_index 5 it
            // reads 观看到第5集, with the 5 colored #098AFF.
            val state =
                Html.fromHtml("观看到第<font color='#098AFF'>${item.episode_index}</font>集")
            binding.tvState.text = state
            // source_type 30 marks a collected row: it selects tvCollect and labels it 已收藏, while
            // any other value shows 收藏.
            binding.tvCollect.isSelected = item.source_type == 30
            if (item.source_type==30) {
                binding.tvCollect.text = "已收藏"
            } else {
                binding.tvCollect.text = "收藏"
            }
            // The listener is replaced on each bind and captures this item, so a click toggles the
            // state of the item the row currently shows.
            binding.tvCollect.setOnClickListener {
                if (item.source_type == 30) {
                    // Uncollect removes the record by episode_id, then sets source_type to 20 so
                    // the rebind shows 收藏. The row stays in the list, even on the collection tab.
                    ApiFactory.getApi().deleteRecord(item.episode_id).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : BaseObserver<Any?>() {
                            override fun onSuccess(data: Any?) {
                                item.source_type = 20
                                // The row is found by the item instance rather than the bound
                                // position, since positions may have shifted while the request
                                // ran.
                                notifyItemChanged(items.indexOf(item))
                            }
                        }).addIntoComposite(disposable)
                } else {
                    // Collect resends the row's fields as a record with source_type forced to 30
                    // and is_view set to 1. On success the item is marked 30 and its row redrawn.
                    val params = mutableMapOf<String, Any?>()
                    params["episode_id"] = item.episode_id
                    params["episode_index"] = item.episode_index
                    params["episode_total"] = item.episode_total
                    params["status"] = item.status
                    params["title"] = item.title
                    params["cover_image"] = item.cover_image
                    params["desc"] = item.desc
                    params["source_type"] = 30
                    params["script_name"] = item.script_name
                    params["script_author"] = item.script_author
                    params["is_view"] = 1
                    ApiFactory.getApi().DramaRecord(params)
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : BaseObserver<Any?>() {
                            override fun onSuccess(data: Any?) {
                                item.source_type = 30
                                notifyItemChanged(items.indexOf(item))
                            }
                        }).addIntoComposite(disposable)
                }
            }
            binding.tvContinue.setOnClickListener {
                val intent =
                    Intent(context, DramaDetailActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The detail screen receives episode_id as a string under key_drama, and the
                // episode to resume under key_switch_index.
                intent.putExtra("key_drama", item.episode_id.toString())
                intent.putExtra(
                    "key_switch_index",
                    item.episode_index
                )
                context.startActivity(intent)
            }
            // Tapping anywhere on the row behaves exactly like tapping tvContinue.
            binding.root.setOnClickListener {
            binding.tvContinue.performClick()
            }
        }
    }
}
