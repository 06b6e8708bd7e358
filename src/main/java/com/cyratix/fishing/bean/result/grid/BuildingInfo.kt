package com.cyratix.fishing.bean.result.grid

/**
 * A building the user may pick houses from.
 */
data class BuildingInfo(
    val buildingId: String = "",
    val buildingName: String = ""
)
