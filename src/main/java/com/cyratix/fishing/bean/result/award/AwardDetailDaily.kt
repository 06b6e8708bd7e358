package com.cyratix.fishing.bean.result.award

/**
 * One bonus record of a day.
 */
data class AwardDetailDaily(
    val id: String? = null,
    val name: String? = null,
    val bonus: Double? = null,
    val receiveTime: String? = null,
    val bonusStatusName: String? = null
)
