package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the second-level grid list (the houses of building name) of an organisation or grid.
 */
class TransGridSecond(
    val orgId: String,
    val gridId: String,
    val buildingId: String,
    val isManager: Boolean,
    val name: String? = null
) : Serializable
