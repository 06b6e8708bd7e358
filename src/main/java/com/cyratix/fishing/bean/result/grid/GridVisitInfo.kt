package com.cyratix.fishing.bean.result.grid

/**
 * A visit paid to the customers of a house.
 */
data class GridVisitInfo(
    val id: String? = null,
    val visitorName: String? = null,
    val visitTime: String? = null,
    val content: String? = null
)
