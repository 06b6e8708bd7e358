package com.cyratix.fishing.bean.result.grid

/**
 * A house with arrears, on its floor.
 */
data class ArrearsHouseInfo(
    val houseID: String? = null,
    val houseName: String? = null,
    val floor: Int = 0,
    val houseArrears: Double? = null
)
