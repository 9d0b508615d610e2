package com.caldedor.shortplay.viewModel

import androidx.lifecycle.MutableLiveData
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.WalletRecordBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import java.text.SimpleDateFormat

class MoneyRecordViewModel : BaseViewModel() {

    val walletLiveData: MutableLiveData<WalletRecordBean> =
        MutableLiveData<WalletRecordBean>()


    fun walletRecord() {
        // Today's date as yyyyMMdd, e.g. 20240105, in the device's default time zone.
        val s = SimpleDateFormat("yyyyMMdd")
        val format = s.format(System.currentTimeMillis())
        val wallet_record = ApiFactory.getApi().walletRecord("withdrawal", format)
        wallet_record.switchThread().subscribeWith(object : BaseObserver<WalletRecordBean>() {
            override fun onSuccess(data: WalletRecordBean?) {
                walletLiveData.value = data
            }
        }).addIntoComposite(compositeDisposable)
    }

    /**
     * Advances only on success, so a failed call retries the same page next time.
     */
    var page = 1

    fun userTransactions() {
        val userTransaction = ApiFactory.getApi().user_transactions(page)
        userTransaction.switchThread().subscribeWith(object : BaseObserver<WalletRecordBean>() {
            override fun onSuccess(data: WalletRecordBean?) {
                // Each page replaces the previous value rather than appending; a null response is
                // also posted.
                walletLiveData.value = data
                page++
            }
        }).addIntoComposite(compositeDisposable)
    }
}
