package com.cyratix.fishing.bean.result.grid

/**
 * A grid house with its owners.
 */
data class GridDetailInfo(
    val house: GridHouse = GridHouse(),
    val owners: List<HouseUserInfo>? = null
)
