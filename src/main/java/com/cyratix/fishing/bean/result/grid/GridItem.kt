package com.cyratix.fishing.bean.result.grid

import java.io.Serializable

/**
 * A card of the grid board: a house, or a building or organisation for managers. pendingNum
 * and arrears come as text.
 */
class GridItem(
    houseID: String? = null,
    val houseCode: String? = null,
    val buildingId: String? = null,
    val buildingName: String? = null,
    val orgId: String? = null,
    val orgName: String? = null,
    val gridId: String? = null,
    val pendingNum: String? = null,
    val arrears: String? = null
) : Serializable {

    val houseId: String? = houseID
}
