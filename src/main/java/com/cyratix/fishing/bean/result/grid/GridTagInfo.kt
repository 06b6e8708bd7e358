package com.cyratix.fishing.bean.result.grid

/**
 * A label of a house.
 */
data class GridTagInfo(
    val id: String? = null,
    val labelName: String? = null
)
