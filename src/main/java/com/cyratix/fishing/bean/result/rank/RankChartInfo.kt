package com.cyratix.fishing.bean.result.rank

/**
 * A ranking: the user's own place and the ranked list.
 */
data class RankChartInfo(
    val rankChart: RankChartDetail? = null,
    val rankChartsOrgList: List<RankChartDetail>? = null
)
