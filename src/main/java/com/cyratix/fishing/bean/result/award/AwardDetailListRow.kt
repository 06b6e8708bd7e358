package com.cyratix.fishing.bean.result.award

/**
 * The bonus records of one day.
 */
data class AwardDetailListRow(
    val dayString: String? = null,
    val gameDailyDetailList: List<AwardDetailDaily>? = null
)
