package com.caldedor.basemodel.bean

/**
 * The wallet entry of a sign-in; record is the payout booked with it, if any.
 */
data class UserWallet(
    val record: Record?
)
