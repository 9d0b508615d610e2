/*
 * Fetches box, user, sign-in, history, wallet, carousel and update data from ApiFactory's API and
 * publishes each result into a MutableLiveData field that the UI observes. Most fetches return
 * early when UserManage reports no login, which leaves their LiveData holding its previous value;
 * user() is the exception and publishes null. Requests are started either through addSubscribe or
 * through switchThread().subscribeWith followed by addIntoComposite on compositeDisposable. Null
 * payloads are dropped without touching any field. Two pairs of methods feed the same field, so
 * the last response to arrive decides what observers see.
 */
package com.caldedor.shortplay.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.BoxUseBean
import com.caldedor.basemodel.bean.CarouselBean
import com.caldedor.basemodel.bean.CheckUpdateBean
import com.caldedor.basemodel.bean.DramaHistoryBean
import com.caldedor.basemodel.bean.DramaHistoryListBean
import com.caldedor.basemodel.bean.OpenBoxBean
import com.caldedor.basemodel.bean.ShareBean
import com.caldedor.basemodel.bean.SignUserBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.bean.WalletRecordBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.wechatCallback.WechatHelper
import com.caldedor.shortplay.wechatCallback.WechatLoginCallback
import java.text.SimpleDateFormat

class MyViewModel :BaseViewModel(){
    val boxUseLiveData: MutableLiveData<List<BoxUseBean>> = MutableLiveData()
    val carouselBeans: MutableLiveData<List<CarouselBean>> = MutableLiveData()
    val boxHistory: MutableLiveData<List<DramaHistoryListBean>> = MutableLiveData()
    val userMess = MutableLiveData<UserMesBean?>()
    val openBox = MutableLiveData<OpenBoxBean>()
    /**
     * Set only by user()'s failure path, and only ever to true; nothing here resets it.
     */
    val onError = MutableLiveData<Boolean>()
    /**
     * Set to true only by boxUse when taskFinish is requested and every box is both unlocked and
     * received; nothing here sets it back to false.
     */
    val showFinish = MutableLiveData<Boolean>()
    val signUser = MutableLiveData<SignUserBean>()
    val checkUpdate = MutableLiveData<CheckUpdateBean>()
    val walletLiveData = MutableLiveData<WalletRecordBean>()

    /**
     * 获取宝箱使用情况
     */
    fun boxUse(taskFinish: Boolean = false) {
        // A logged-out caller gets no update at all; notLoginboxUse is the call that fills
        // boxUseLiveData without a login.
        if (!UserManage.getInstance().isLogin()) return
        val observable = ApiFactory.getApi().box_use()
        addSubscribe(observable, object : BaseObserver<List<BoxUseBean>?>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // On failure an empty list is published, so observers get an update instead of
                // keeping the last boxes.
                boxUseLiveData.value = ArrayList<BoxUseBean>()
            }

            override fun onSuccess(data: List<BoxUseBean>?) {
                if (data == null) return;
                // postValue queues its delivery while showFinish below is set with value, so
                // showFinish observers can be notified before the new box list arrives.
                boxUseLiveData.postValue(data)
                if (taskFinish) {
                    // Example: three boxes that are all unlocked but with one not received gives
                    // finished.size 2 against data.size 3, so showFinish is not set. An empty list
                    // gives 0 == 0, so showFinish is set to true.
                    val finished = data.filter { item -> item.is_unlock && item.is_receive }
                    if (finished.size == data.size) {
                        showFinish.value = true
                    }
                }
            }
        })
    }

    fun notLoginboxUse() {
        val observable = ApiFactory.getApi().notLoginboxUse()
        addSubscribe(observable, object : BaseObserver<List<BoxUseBean>?>() {
            override fun onSuccess(data: List<BoxUseBean>?) {
                if (data == null) return;
                boxUseLiveData.postValue(data)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                boxUseLiveData.value = ArrayList<BoxUseBean>()
            }
        })
    }

    fun user() {
        if (!UserManage.getInstance().isLogin()) {
            // Unlike the other login checks, this one publishes null, so observers are explicitly
            // told there is no user.
            userMess.value = null
            return
        }
        val id = UserManage.getInstance().userinfo.id
        val observable = ApiFactory.getApi().user(id)
        addSubscribe(observable, object : BaseObserver<UserMesBean?>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                onError.value = true
            }

            override fun onSuccess(data: UserMesBean?) {
                if (data == null) return
                userMess.value = data
                // Besides updating userMess, the profile is handed to UserManage through
                // saveUserMes.
                UserManage.getInstance().saveUserMes(data)
            }
        })
    }

    fun getSignUser() {
        if (!UserManage.getInstance().isLogin()) return
        val observable = ApiFactory.getApi().signUser()
        addSubscribe(observable, object : BaseObserver<SignUserBean?>() {
            override fun onSuccess(data: SignUserBean?) {
                if (data == null) return
                signUser.value = data
            }
        })
    }

    fun experience() {
    }

    fun share() {
        val observable = ApiFactory.getApi().share()
        addSubscribe(observable, object : BaseObserver<ShareBean?>() {
            override fun onSuccess(data: ShareBean?) {
                if (data == null) return

                // The callback is registered before shareWeb is called, so it is already in place
                // when the share result comes back.
                WechatHelper.getInstance()
                    .setWechatLoginCallback(object : WechatLoginCallback {
                        override fun onSuccess(result: String?) {
                            //分享成功回调
                            experience()
                        }

                        override fun onFailure(msg: String?) {
                            Log.d("QinMo", "MyViewModel.kt: 分享失败")
                        }
                    })

                WechatHelper.getInstance().shareWeb(data)
            }
        })
    }

    fun getHistory() {
        if (!UserManage.getInstance().isLogin()) return
        val observable = ApiFactory.getApi().getDramaHistory()
        // subscribeWith returns the observer itself; it is then kept in compositeDisposable
        // through addIntoComposite.
        val subscribe = observable.switchThread().subscribeWith(object : BaseObserver<DramaHistoryBean?>() {
            override fun onSuccess(data: DramaHistoryBean?) {
                if (data == null) return
                // Writes the same boxHistory field as getCollectHistory. If both run, the response
                // that arrives last decides the list.
                boxHistory.value = data.list
            }
        })
        subscribe.addIntoComposite(compositeDisposable)
    }

    fun getCollectHistory() {
        if (!UserManage.getInstance().isLogin()) return
        val observable = ApiFactory.getApi().getCollectHistory("30")
        val subscribe = observable.switchThread().subscribeWith(object : BaseObserver<DramaHistoryBean?>() {
            override fun onSuccess(data: DramaHistoryBean?) {
                if (data == null) return
                boxHistory.value = data.list
            }
        })
        subscribe.addIntoComposite(compositeDisposable)
    }

    fun checkUpdate() {
        val observable = ApiFactory.getApi().getCheckUpdate()
        val subscribe = observable.switchThread().subscribeWith(
            object : BaseObserver<CheckUpdateBean?>() {
                override fun onSuccess(data: CheckUpdateBean?) {
                    if (data == null) return
                    checkUpdate.value = data
                }
            }
        )
        subscribe.addIntoComposite(compositeDisposable)
    }

    fun walletRecord() {
        if (!UserManage.getInstance().isLogin()) return
        val observable = ApiFactory.getApi().walletRecord(
            "withdrawal",
            SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis())
        )
        val subscribe = observable.switchThread().subscribeWith(object : BaseObserver<WalletRecordBean?>() {
            override fun onSuccess(data: WalletRecordBean?) {
                // The response must have a non-null all field as well as being non-null itself. A
                // response whose all is null is dropped.
                if (data?.all == null) return
                walletLiveData.value = data
            }
        })
        subscribe.addIntoComposite(compositeDisposable)
    }

    fun carousel() {
        val observable = ApiFactory.getApi().carousel()
        val subscribe = observable.switchThread().subscribeWith(object : BaseObserver<List<CarouselBean>?>() {
            override fun onSuccess(data: List<CarouselBean>?) {
                if (data == null) return
                // A null list leaves the carousel unchanged. An empty list is still published.
                carouselBeans.value = data
            }
        })
        subscribe.addIntoComposite(compositeDisposable)
    }
}
