package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the grid search of an organisation, grid or building; out: searching from the grid home
 * (buildings) rather than from a building (houses).
 */
class TransferGridSearch(
    val orgId: String,
    val gridId: String,
    val buildingId: String,
    private val manager: Boolean,
    private val out: Boolean
) : Serializable {

    fun isManager(): Boolean = manager

    fun isOut(): Boolean = out
}
