package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Bonus records of a grid: the count and one page of days.
 */
data class AwardDetailListInfo(
    val totalBonusCount: Int? = null,
    val gameDetailPageList: ResultPage<AwardDetailListRow>? = null
)
