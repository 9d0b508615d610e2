/*
 * Loads paged drama lists and the watch history for a home screen. The paging state is shared:
 * pageNum, the last category and the accumulated list are kept in fields. getDPDrama resets them
 * when the category changes or a refresh is asked for, and loadMore advances the page before
 * refetching the same category. Responses go into the one list instance, which is republished
 * whole through dramaLiveData after each result.
 */
package com.caldedor.shortplay.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.DramaHistoryBean
import com.caldedor.basemodel.bean.DramaHistoryListBean
import com.caldedor.basemodel.bean.MyDramaBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage

class DramaHomeViewModel : BaseViewModel() {

    val dramaLiveData = MutableLiveData<List<DPDrama>>()
    private var pageSize: Int = 20
    private var pageNum: Int = 1
    val historyListBean: MutableLiveData<List<DramaHistoryListBean>> =
        MutableLiveData<List<DramaHistoryListBean>>()

    fun loadMore() {
        // The page advances before the request, so a failed load still leaves pageNum one higher.
        pageNum++
        getDPDrama(category)
    }

    /**
     * Initial category; a loadMore before any getDPDrama call requests category -100 at page 2,
     * since the unchanged category triggers no reset.
     */
    private var category = -100
    val list = mutableListOf<DPDrama>()
    fun getDPDrama(category: Int, isRefresh: Boolean = false) {
        if (this.category != category) {
            this.category = category
            pageNum = 1
        }
        if (isRefresh) pageNum = 1
        // Example: switching from category 3 to 5 sets pageNum to 1 and empties list, so the first
        // response replaces the old entries rather than appending to them.
        if (pageNum == 1) list.clear()
        getNewByCategory(category)
    }

    private fun getNewByCategory(category: Int) {
        val observable = ApiFactory.getApi().drama_list(pageNum, category)
        observable.switchThread().subscribeWith(object : BaseObserver<List<MyDramaBean?>>() {
            override fun onSuccess(data: List<MyDramaBean?>?) {
                data?.let {
                    val dramaList = it as List<DPDrama>
                    // Clearing again here keeps the list to page 1 results even if other loads
                    // appended to it while this request was in flight.
                    if (pageNum == 1) list.clear()
                    list.addAll(dramaList)
                }
                // dramaLiveData is set even when data is null, re-sending the current list.
                dramaLiveData.value = list

            }
        }).addIntoComposite(compositeDisposable)
    }

    fun getAll() {
        // Asks the SDK for page pageNum with Int.MAX_VALUE as the count; on error the current list
        // is republished unchanged.
        DPSdk.factory().requestAllDrama(pageNum, Int.MAX_VALUE, true, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dramaList: List<DPDrama>?, info: Map<String, Any>?) {
                dramaList?.let {
                    if (pageNum == 1) list.clear()
                    list.addAll(it)
                }
                dramaLiveData.value = list
            }

            override fun onError(code: Int, msg: String?) {
                Log.d("TAG", "onError: ")
                dramaLiveData.value = list
            }

        })

    }

    private fun getByCategory(category: String) {
        DPSdk.factory()
            .requestDramaByCategory(category, 1, pageSize, object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                    dataList?.let {
                        list.addAll(it)

                    }
                    dramaLiveData.value = list
                }

                override fun onError(code: Int, msg: String?) {
                    dramaLiveData.value = list
                }

            })
    }

    /**
     * Every path publishes exactly once: a logged-out user, a null body, an empty list and a
     * failure all yield an empty list.
     */
    fun getDramaHistory() {
        if (!UserManage.getInstance().isLogin()) {
            historyListBean.value = mutableListOf()
            return
        }
        val userWatchHistory = ApiFactory.getApi().getDramaHistory()
        addSubscribe(observable = userWatchHistory, observer = object :
            BaseObserver<DramaHistoryBean?>() {
            override fun onSuccess(data: DramaHistoryBean?) {
                if (data != null)
                    if (data.list.isNotEmpty()) {
                        historyListBean.value = data.list
                    } else {
                        historyListBean.value = mutableListOf()
                    }
                if (data == null) {
                    historyListBean.value = mutableListOf()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                historyListBean.value = mutableListOf()
            }
        })
    }
}
