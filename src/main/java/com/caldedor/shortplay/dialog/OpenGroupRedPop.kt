/*
 * Shows a dialog for opening a group red packet, with the sender's nickname and rounded avatar
 * taken from redGroupBean. Tapping the open button logs event 3040 and plays a reward video. A
 * valid reward then calls openBox, which sends the group id as share_id to unlock_red_share. On
 * success it notifies the optional Unlockinterface, opens RedGroupRecordActivity and closes. The
 * request's subscription is held in a CompositeDisposable that onDismiss clears, so a reply that
 * arrives after closing is not delivered.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.DramaRedBean
import com.caldedor.basemodel.bean.RedGroupBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.RedGroupRecordActivity
import com.caldedor.shortplay.fragment.RedPackGroupFragment
import com.lxj.xpopup.impl.FullScreenPopupView
import io.reactivex.disposables.CompositeDisposable

/**
 * 开启组队红包
 */
class OpenGroupRedPop(
    context: Context,
    private val redGroupBean: RedGroupBean,
    val unlockinterface: OpenGroupRedPop.Unlockinterface?
) : FullScreenPopupView(context) {

    /**
     * The caller implements this to learn that the share was unlocked; it is called only from a
     * successful unlock response.
     */
    interface Unlockinterface {
        fun unlock()
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so later
     * requests can still be added.
     */
    val disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onDismiss() {
        super.onDismiss()
        disposable.clear()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_group_red
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        val title = findViewById<TextView>(R.id.tv_title)
        title.setText(redGroupBean.nickname + "发出的红包")
        GlideUtil.loadRounded(context, redGroupBean.avatar, findViewById(R.id.iv_head), 2)

        findViewById<View>(R.id.iv_open_red).setOnClickListener {
            StatisticsHelper.track(3040)
            // Nothing happens here when the video ends; the outcome arrives in rewardVideoManage's
            // onAdClose.
            rewardVideoManage.showAd("")
        }
    }

    private fun openBox() {
        val map = mutableMapOf<String, Any?>()
        map["share_id"] = redGroupBean.id
        // Only onSuccess is overridden here, so only a successful answer unlocks, navigates and
        // dismisses; other outcomes leave the dialog open.
        val redFlow = ApiFactory.getApi().unlock_red_share(map).switchThread().subscribeWith(object: BaseObserver<DramaRedBean>(){
            override fun onSuccess(data: DramaRedBean) {
                // The callback runs before the activity starts and before dismiss, so the caller
                // hears of the unlock while this dialog is still showing.
                unlockinterface?.unlock()
                context.startActivity(Intent(context, RedGroupRecordActivity::class.java).apply {
                    // The record screen receives the same group under
                    // RedPackGroupFragment.KEY_REDGROUPBEAN.
                    putExtra(RedPackGroupFragment.KEY_REDGROUPBEAN, redGroupBean)
                })
                dismiss()
            }
        })
        // Registering the subscription lets onDismiss cancel a request that is still in flight.
        redFlow.addIntoComposite(disposable)
    }

    /**
     * The share request runs only when the ad reports a valid reward, and the unlock callback once
     * it is answered; closing the ad early does nothing.
     */
    var rewardVideoManage = RewardVideoManage(context, object : SimpleAdInterface() {
        override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
            super.onAdClose(isRewardValid, adExperienceBean)
            if (isRewardValid) {
                openBox()
            }
        }
    });

}
