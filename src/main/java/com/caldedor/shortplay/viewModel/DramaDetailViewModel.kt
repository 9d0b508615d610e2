/*
 * Sends watch records and fetches unlock history, box usage and the current user for a drama
 * detail screen, publishing the results through LiveData. Every request is skipped silently when
 * no user is logged in, so observers then receive nothing. Otherwise each call subscribes through
 * addSubscribe and fills its LiveData from the observer callbacks.
 */
package com.caldedor.shortplay.viewModel

import androidx.lifecycle.MutableLiveData
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.BoxUseBean
import com.caldedor.basemodel.bean.DramaHistoryListBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage

class DramaDetailViewModel : BaseViewModel() {

    val boxUseLiveData = MutableLiveData<List<BoxUseBean>>()
    /**
     * Fire-and-forget: the response body is ignored, and failures go only to BaseObserver's
     * default handling.
     */
    fun dramaRecord(dramaMap: Map<String, Any?>) {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        val dramaRecord = ApiFactory.getApi().DramaRecord(dramaMap)
        addSubscribe(dramaRecord, object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {

            }

        })
    }

    fun dramaRecordAll(dramaMap: Map<String, Any?>) {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        val dramaRecord = ApiFactory.getApi().DramaRecordAll(dramaMap)
        addSubscribe(dramaRecord, object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {

            }

        })
    }

    val unlockLiveData = MutableLiveData<List<DramaHistoryListBean>>()

    /**
     * A null id or a logged-out user ends the call without touching unlockLiveData.
     */
    fun getUnlock(id: Long?) {
        if (id == null) return
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        val viewRecord = ApiFactory.getApi().viewRecord(id)
        addSubscribe(viewRecord, object : BaseObserver<List<DramaHistoryListBean>>() {
            // A null body leaves the previous value in place, while a failure replaces it with an
            // empty list.
            override fun onSuccess(data: List<DramaHistoryListBean>?) {
                data?.let {
                    unlockLiveData.value = it
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                unlockLiveData.value = mutableListOf()

            }
        })
    }

    fun boxUse() {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        val boxUse = ApiFactory.getApi().box_use()
        addSubscribe(boxUse, object : BaseObserver<List<BoxUseBean>>() {
            override fun onSuccess(data: List<BoxUseBean>?) {
                data?.let {
                    // Success uses postValue, which delivers on the main thread later, whereas the
                    // error path sets value directly.
                    boxUseLiveData.postValue(it)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                boxUseLiveData.value = mutableListOf()
            }
        })
    }

    val userMess = MutableLiveData<UserMesBean>()
    fun user() {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        val id = UserManage.getInstance().userinfo.id
        val observable = ApiFactory.getApi().user(id)
        addSubscribe(observable, object : BaseObserver<UserMesBean>() {
            override fun onSuccess(data: UserMesBean?) {
                data?.let {
                    // The user is saved to UserManage before userMess fires, so observers that
                    // read UserManage see the new data.
                    UserManage.getInstance().saveUserMes(it)
                    userMess.value = it
                }
            }
        })
    }
}
