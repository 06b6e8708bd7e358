package com.cyratix.fishing.bean.result.pay

/**
 * A prepayable fee project of a house: its balance and monthly fee.
 */
data class PrePayInfo(
    val projectId: String = "",
    val projectName: String? = null,
    val remainValue: Double? = null,
    val monthFee: Double? = null,
    val lastMonthFee: Double? = null
)
