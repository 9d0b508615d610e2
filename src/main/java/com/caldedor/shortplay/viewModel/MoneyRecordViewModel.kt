/*
 * Fetches wallet records, paged transactions, withdrawal amount options and the user, and submits
 * withdrawals. Each result lands in its own LiveData, except that walletRecord and
 * userTransactions both write walletLiveData. A successful withdraw chains into user(), so user
 * data is refetched after every completed withdrawal, while withdraw failures are flagged through
 * onError.
 */
package com.caldedor.shortplay.viewModel

import androidx.lifecycle.MutableLiveData
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.bean.WalletListBean
import com.caldedor.basemodel.bean.WalletRecordBean
import com.caldedor.basemodel.bean.WithDrawBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import java.text.SimpleDateFormat

class MoneyRecordViewModel : BaseViewModel() {

    val walletLiveData: MutableLiveData<WalletRecordBean> =
        MutableLiveData<WalletRecordBean>()
    val walletListLiveData = MutableLiveData<List<WalletListBean>>()
    val withDrawLiveData = MutableLiveData<WithDrawBean?>()
    val userMess = MutableLiveData<UserMesBean>()
    val onError = MutableLiveData<Boolean>()


    fun walletRecord() {
        // Formats the current time as an eight-digit yyyyMMdd string in the device's default time
        // zone, which is sent with the fixed type "withdrawal".
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        val today = dateFormat.format(System.currentTimeMillis())
        val observable = ApiFactory.getApi().walletRecord("withdrawal", today)
        observable.switchThread().subscribeWith(object : BaseObserver<WalletRecordBean>() {
            override fun onSuccess(data: WalletRecordBean?) {
                walletLiveData.value = data
            }
        }).addIntoComposite(compositeDisposable)
    }

    /**
     * Next transactions page; it starts at 1, advances only after a successful response, and is
     * public, so callers can reset it.
     */
    var page = 1

    fun userTransactions() {
        val userTransaction = ApiFactory.getApi().user_transactions(page)
        userTransaction.switchThread().subscribeWith(object : BaseObserver<WalletRecordBean>() {
            override fun onSuccess(data: WalletRecordBean?) {
                walletLiveData.value = data
                page++
            }
        }).addIntoComposite(compositeDisposable)
    }

    /**
     * 提现金额列表
     */
    fun walletList() {
        // A null body is ignored, so the last published amounts list stays in place.
        addSubscribe(ApiFactory.getApi().wallet_list(), object : BaseObserver<List<WalletListBean>?>() {
            override fun onSuccess(data: List<WalletListBean>?) {
                if (data == null) return
                walletListLiveData.value = data
            }
        })
    }

    /**
     * Withdraws amount (cents); on success the user is fetched again.
     */
    fun withdraw(amount: Int) {
        val map = mutableMapOf<String, Any>()
        map["amount"] = amount
        addSubscribe(ApiFactory.getApi().walletWithdrawV3(map), object : BaseObserver<WithDrawBean?>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                onError.value = true
            }

            override fun onSuccess(data: WithDrawBean?) {
                // The result is published even when it is null, and user() then runs regardless.
                withDrawLiveData.value = data
                user()
            }
        })
    }

    /**
     * Saving the user posts EventMessage 6, which refreshes every balance widget.
     */
    fun user() {
        // No login check is made here; the id comes straight from UserManage's stored userinfo.
        val observable = ApiFactory.getApi().user(UserManage.getInstance().userinfo.id)
        addSubscribe(observable, object : BaseObserver<UserMesBean?>() {
            override fun onSuccess(data: UserMesBean?) {
                if (data == null) return
                // userMess fires before the user is saved, the reverse of the order in
                // DramaDetailViewModel.user.
                userMess.value = data
                UserManage.getInstance().saveUserMes(data)
            }
        })
    }
}
