package com.cyratix.fishing.bean.result.grid

/**
 * A house of a building, on its floor.
 */
data class HouseInfo2(
    val id: String = "",
    val houseCode: String? = null,
    val floor: Int = 0
)
