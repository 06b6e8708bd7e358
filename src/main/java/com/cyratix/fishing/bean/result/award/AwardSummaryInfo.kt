package com.cyratix.fishing.bean.result.award

/**
 * Bonus summary of a grid.
 */
data class AwardSummaryInfo(
    val currentMonthGetBonus: Double? = null,
    val currentYearGetBonus: Double? = null,
    val currentGridResidueBonus: Double? = null
)
