package com.cyratix.fishing.bean.result.grid

import java.io.Serializable

/**
 * The house part of a grid house detail.
 */
data class GridHouse(
    val houseId: String? = null,
    val houseCode: String? = null,
    val buildingId: String? = null,
    val buildingName: String? = null,
    val divideId: String? = null,
    val divideName: String? = null
) : Serializable
