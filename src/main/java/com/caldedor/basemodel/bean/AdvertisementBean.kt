/*
 * Immutable data class pairing a nullable id string with an integer type value; equality compares
 * both.
 */
package com.caldedor.basemodel.bean

data class AdvertisementBean(
    val RewardedUnlockAdId: String?,
    val RewardedUnlockAdType: Int
)
