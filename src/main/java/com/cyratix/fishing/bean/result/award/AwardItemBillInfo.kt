package com.cyratix.fishing.bean.result.award

/**
 * One bonus record.
 */
data class AwardItemBillInfo(
    val name: String? = null,
    val bonus: Double? = null,
    val orderCode: String? = null,
    val receiveTime: String? = null
)
