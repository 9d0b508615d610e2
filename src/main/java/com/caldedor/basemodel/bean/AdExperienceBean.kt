package com.caldedor.basemodel.bean

/**
 * Reward of a watched rewarded ad (experience report); amount is the points granted.
 */
class AdExperienceBean(
    val amount: Int
)
