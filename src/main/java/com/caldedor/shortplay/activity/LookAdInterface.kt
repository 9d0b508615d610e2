package com.caldedor.shortplay.activity

import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.myInterface.SimpleAdInterface

/** "Watch an ad" in the chat: a rewarded view unlocks this AI, then the typed message is sent. */
class LookAdInterface(private val activity: AiChatDetailsActivity) : SimpleAdInterface() {
    override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
        super.onAdClose(isRewardValid, adExperienceBean)
        // Only a valid reward unlocks, and aiId is passed in its string form.
        if (isRewardValid) activity.unlockAi(activity.aiId.toString())
    }
}
