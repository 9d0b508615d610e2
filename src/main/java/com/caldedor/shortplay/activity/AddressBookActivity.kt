/*
 * Shows a list of AI chat entries fetched from the server, each with a name and an avatar loaded
 * through GlideUtil.loadRounded. doInit attaches an adapter built on the activity's list and then
 * calls getList. The request's result is appended to that same list, and the adapter is told to
 * redraw. Tapping a row calls AiChatInformationActivity.start with the entry's id as a string and
 * 1.
 */
package com.caldedor.shortplay.activity

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AiChatBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityAddressBookBinding

class AddressBookActivity : BaseMVVMActivity<BaseViewModel, ActivityAddressBookBinding>() {
    override fun getViewBinding(): ActivityAddressBookBinding {
        return ActivityAddressBookBinding.inflate(layoutInflater)
    }

    /**
     * This list is handed to the adapter at creation and filled later by getList. Each call
     * appends, so a second getList would add the entries again.
     */
    private val list: MutableList<AiChatBean> =
        mutableListOf()

    override fun doInit() {
        // The adapter must be set before getList runs, because onSuccess redraws through
        // binding.rvBook.adapter.
        binding.rvBook.adapter = object :
            BaseQuickAdapter<AiChatBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: AiChatBean?
            ) {
                // A null item binds nothing, so the row keeps whatever it showed before.
                item ?: return
                holder.setText(
                    R.id.tv_name,
                    item.name
                )
                GlideUtil.loadRounded(
                    this@AddressBookActivity, item.avatar,
                    holder.getView(
                        R.id.iv_head
                    ), 4
                )

                holder.itemView.setOnClickListener {
                    AiChatInformationActivity.start(item.id.toString(), 1)
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(
                    R.layout.item_address_book, parent
                )
            }
        }

        getList()
    }

    private fun getList() {
        // The subscription is added to disposable, so it is tracked together with the activity's
        // other subscriptions.
        ApiFactory.getApi().get_ai_all().switchThread().subscribeWith(object :
            BaseObserver<List<AiChatBean>>() {
            override fun onSuccess(data: List<AiChatBean>?) {
                if (data != null) {
                    list.addAll(data)
                }
                // This runs even when data is null, which redraws the unchanged list.
                binding.rvBook.adapter?.notifyDataSetChanged()
            }
        }).addIntoComposite(disposable)
    }
}
