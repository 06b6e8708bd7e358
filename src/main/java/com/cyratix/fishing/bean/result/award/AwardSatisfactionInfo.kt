package com.cyratix.fishing.bean.result.award

/**
 * Satisfaction bonus board of a grid for the last quarter.
 */
data class AwardSatisfactionInfo(
    val cumulativeBonus: Double? = null,
    val quarterNumber: Int? = null,
    val quarterLastMonth: String? = null,
    val satisfyPercent: Double? = null,
    val quarterIncreasePercent: Double? = null
)
