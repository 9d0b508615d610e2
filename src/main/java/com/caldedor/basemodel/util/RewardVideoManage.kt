/*
 * Loads ad settings for an experience type from the API, picks a reward video implementation from
 * them, and shows the ad. The request runs through switchThread, and all the work happens in the
 * BaseObserver success callback. The rewardVideo field is shared by showAd and onDestroy. Each
 * successful load destroys the previous player before assigning a new one, so the manager keeps
 * one live player at a time. onDestroy may be called before any ad has loaded.
 */
package com.caldedor.basemodel.util

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdvertisementBean
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.AdInterface
import com.caldedor.basemodel.myInterface.IRewardVideoInterface
import com.caldedor.basemodel.net.ApiFactory

class RewardVideoManage(val context: Context?, val adInterface: AdInterface?) {

    private lateinit var rewardVideo: IRewardVideoInterface

    fun showAd(experienceType: String?) {
        ApiFactory
            .getApi()
            .advertisement(experienceType ?: "")
            .switchThread()
            .subscribeWith(object : BaseObserver<AdvertisementBean>() {
                override fun onSuccess(data: AdvertisementBean?) {
                    // Falls back to the app init config only when no ad data came back
                    val rewardedUnlockAdType = if (data != null) {
                        data.RewardedUnlockAdType
                    } else {
                        UserManage.getInstance().appInit?.rewardedUnlockAdType
                    }
                    // The previous instance is released before it is replaced.
                    onDestroy()
                    // Type 0 selects TopOn and 1 selects CSJ. Any other value, including null when
                    // neither source supplies one, selects Mediation, which is built on the
                    // current top activity instead of the given context.
                    rewardVideo = when (rewardedUnlockAdType) {
                        0 -> {
                            TopOnRewardVideo(context, adInterface, data)
                        }

                        1 -> {
                            CSJRewardVideo(context, adInterface, data)
                        }

                        else -> {
                            MediationRewardVideo(ActivityUtils.getTopActivity(), adInterface, data)
                        }
                    }
                    // A null experience type is passed as an empty string, as it was in the
                    // request.
                    rewardVideo.showAd(experienceType ?: "")
                }
            })
    }


    fun onDestroy() {
        // The lateinit check means calling this before any ad has loaded does nothing and throws
        // no UninitializedPropertyAccessException.
        this::rewardVideo.isInitialized.let {
            if (it) {
                rewardVideo.onDestroy()
            }
        }
    }

}
