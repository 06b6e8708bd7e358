package com.cyratix.fishing.bean.result.grid

/**
 * A building with arrears and its total arrears.
 */
data class ArrearsBuildingInfo(
    val buildingID: String = "",
    val buildingName: String? = null,
    val buildingArrears: Double? = null
)
