/*
 * Shows who claimed one red packet and how much each got. doInit reads a RedGroupBean from the
 * launching intent, fills the header with its avatar and nickname, and passes its id to getdata.
 * getdata's success handler appends the returned records to the list that the adapter also holds,
 * then refreshes the adapter and shows the totals.
 */
package com.caldedor.shortplay.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.RedGroupBean
import com.caldedor.basemodel.bean.RedGroupRecord
import com.caldedor.basemodel.bean.RedGroupRecordBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityRedGroupRecordBinding
import com.caldedor.shortplay.fragment.RedPackGroupFragment

class RedGroupRecordActivity : BaseMVVMActivity<BaseViewModel, ActivityRedGroupRecordBinding>() {

    /**
     * The adapter is built on this same list, so records added by getdata appear once the adapter
     * is notified.
     */
    private val list: MutableList<RedGroupRecord> = mutableListOf()
    override fun getViewBinding(): ActivityRedGroupRecordBinding {
        return ActivityRedGroupRecordBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        // If the extra is missing or is not a RedGroupBean, the header stays unset, no request is
        // sent and the list stays empty.
        intent?.getSerializableExtra(RedPackGroupFragment.KEY_REDGROUPBEAN)?.apply {
            (this as? RedGroupBean)?.apply {
                GlideUtil.loadRounded(this@RedGroupRecordActivity, avatar, binding.ivHead, 3)
                binding.tvName.text = "${nickname}发出的红包"
                getdata(id)
            }
        }
        binding.rvRecord.adapter = object : BaseQuickAdapter<RedGroupRecord, QuickViewHolder>(list) {

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: RedGroupRecord?
            ) {
                item ?: return
                // Rows are recycled, so this sets GONE as well as VISIBLE; otherwise a reused row
                // could keep another record's marker.
                holder.getView<View>(R.id.ll_luck).visibility =
                    if (item.is_max) View.VISIBLE else View.GONE

                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_species, "${item.num} 金币")

                GlideUtil.loadCircular(
                    context,
                    item.avatar,
                    holder.getView<ImageView>(R.id.iv_head)
                )
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_redgroup_record, parent)
            }

        }
    }

    /**
     * Each successful response is added to the existing list without clearing it first, and a null
     * body leaves the screen unchanged.
     */
    private fun getdata(red_id: Int) {
        ApiFactory.getApi().red_num(red_id)
            .switchThread()
            .subscribeWith(object : BaseObserver<RedGroupRecordBean>() {

                override fun onSuccess(data: RedGroupRecordBean?) {
                    data ?: return
                    list.addAll(data.list)
                    // This re-binds every row, because the new records are added in one bulk call.
                    binding.rvRecord.adapter?.notifyDataSetChanged()
                    binding.tvSpecies.text = "${data.points}"
                    binding.tv3.text = data.num
                }
            }).addIntoComposite(disposable)
    }

    override fun isStatusBarDarkFont(): Boolean = false
}
