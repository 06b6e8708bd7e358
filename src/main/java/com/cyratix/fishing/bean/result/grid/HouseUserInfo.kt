package com.cyratix.fishing.bean.result.grid

import java.io.Serializable

/**
 * An owner or resident of a house.
 */
data class HouseUserInfo(
    val id: String? = null,
    val ownerName: String? = null,
    val cellphone: String? = null,
    // relation to the house, e.g. 业主 (owner)
    val relationName: String? = null
) : Serializable
