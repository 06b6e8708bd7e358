package com.cyratix.fishing.bean.result.grid

/**
 * The visits of a house in one month.
 */
data class GridVisitInfo(
    val yearMonth: String? = null,
    val visitNum: Int? = null,
    val visitList: List<GridVisitRecord>? = null
)

/**
 * One visit record: its event (待联系, 待相约, 已相约, 已上门), what was noted and when.
 */
data class GridVisitRecord(
    val id: String? = null,
    val visitEvent: String? = null,
    val visitorName: String? = null,
    val content: String? = null,
    val visitTime: String? = null
)
