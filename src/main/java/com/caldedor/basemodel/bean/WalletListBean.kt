package com.caldedor.basemodel.bean

/**
 * One withdrawal of the wallet carousel.
 */
data class WalletListBean(
    val avatar: String?,
    val nickname: String?,
    val amount: Int
)
