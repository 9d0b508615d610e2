package com.caldedor.basemodel.bean

/**
 * Wallet records: all is the total of the queried records, list the records of the page.
 */
data class WalletRecordBean(
    val all: String?,
    val list: List<Record>?
)
