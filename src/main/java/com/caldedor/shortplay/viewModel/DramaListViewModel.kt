/*
 * Pages through the SDK's recommended dramas twenty at a time. It resumes from the page number
 * stored in SharedPreferences under SpConstant.dramaNum and wraps back to page 1 once a later page
 * comes back empty.
 */
package com.caldedor.shortplay.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.constant.SpConstant

class DramaListViewModel : BaseViewModel() {
    val dpDramaLiveData = MutableLiveData<MutableList<DPDrama>>()
    private var pageNum: Int = 1

    init {
        pageNum = SPUtils.getInstance().getInt(SpConstant.dramaNum, 1)
    }

    fun requestAllDrama(isRefresh: Boolean = false) {
        if (isRefresh) {
            pageNum = 1
        }
        // A fresh list is made for each call, so each emission holds only the page just loaded.
        val dpDramaList = mutableListOf<DPDrama>()
        // If the SDK has not started, nothing is requested or published.
        if (!DPSdk.isStartSuccess()) {
            return
        }

        DPSdk.factory().requestAllDramaByRecommend(pageNum, 20, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dramaList: List<DPDrama>?, info: Map<String, Any>?) {
                dramaList?.also {
                    // An empty page past the first means the end was reached: start over
                    if (it.size == 0 && pageNum != 1) {
                        requestAllDrama(true)
                    } else {
                        if (pageNum == 1) {
                            dpDramaList.clear()
                        }
                        dpDramaList.addAll(it)
                        dpDramaLiveData.value = dpDramaList
                        // The page just loaded is saved before the increment, e.g. after page 3
                        // loads, 3 is stored and pageNum becomes 4, so a new ViewModel restarts at
                        // page 3.
                        SPUtils.getInstance().put(SpConstant.dramaNum, pageNum)
                        pageNum++
                    }
                }
            }

            // A failure publishes the empty local list, while a null success list publishes
            // nothing.
            override fun onError(code: Int, msg: String?) {
                Log.d("DramaListFragment", "onError: $msg")
                dpDramaLiveData.value = dpDramaList
            }
        })
    }
}
