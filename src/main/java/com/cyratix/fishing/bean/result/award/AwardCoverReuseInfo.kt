package com.cyratix.fishing.bean.result.award

/**
 * Bonus board of a grid for the cover, reuse or fee indicator. The max ratios are percentages
 * (30 = 30 %) of the three medal stages; progressRatio is the progress as a fraction.
 */
data class AwardCoverReuseInfo(
    val cumulativeBonus: Double? = null,
    val coverNumber: Int? = null,
    val coverPercent: Double? = null,
    val reuseNumber: Int? = null,
    val reusePercent: Double? = null,
    val gridCheckInNumber: Int? = null,
    val receiveMoney: Double? = null,
    val gridReceivableMoney: Double? = null,
    val feePercent: Double? = null,
    val nextNeedCount: Double? = null,
    val currentStageCode: String? = null,
    val nextStageCode: String? = null,
    val baseMaxRatio: Double? = null,
    val tgtMaxRatio: Double? = null,
    val clgMaxRatio: Double? = null,
    val progressRatio: Float? = null
)
