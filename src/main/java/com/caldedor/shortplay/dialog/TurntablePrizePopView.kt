/*
 * Shows a bottom sheet listing turntable prize records. On creation it wires the close icon and
 * attaches an anonymous list adapter that binds each record's desc and create_time into an
 * item_turntable_prize row. It then requests the records through ApiFactory, and the asynchronous
 * result reaches the adapter only if the sheet is still showing.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.PrizeRecordBean
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.shortplay.R
import com.lxj.xpopup.core.BottomPopupView

class TurntablePrizePopView(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.turntable_prize
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_prize)
        // The adapter starts empty; rows appear only once the request below succeeds and calls
        // submitList.
        val adapter = object : BaseQuickAdapter<PrizeRecordBean, QuickViewHolder>() {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PrizeRecordBean?) {
                // A null item passes null for both texts through the safe calls.
                holder.setText(R.id.tv_value, item?.desc)
                holder.setText(R.id.tv_time, item?.create_time)
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_turntable_prize, parent)
            }
        }

        recyclerView.adapter = adapter

        // Only onSuccess is overridden, so failures are left to BaseObserver's own handling and
        // the list stays empty.
        ApiFactory.getApi().record_turntable().switchThread().subscribeWith(object : BaseObserver<List<PrizeRecordBean>>() {
            override fun onSuccess(data: List<PrizeRecordBean>?) {
                // The response can arrive after the sheet was closed; returning here keeps a
                // dismissed view from being filled.
                if (isDismiss) {
                    return
                }
                adapter.submitList(data)
            }
        })
    }
}
