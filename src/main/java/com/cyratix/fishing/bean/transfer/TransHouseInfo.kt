package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * The house a pay page works on. type picks the pay kind (0 arrears); display shows the house
 * head, payUpper marks a page opened from a house detail.
 */
class TransHouseInfo(
    val houseId: String,
    val houseCode: String,
    val buildingId: String,
    val buildingName: String,
    val type: Int = 0,
    val display: Boolean = false,
    val payUpper: Boolean = false
) : Serializable {

    val houseDescription: String
        get() = "$buildingName $houseCode"
}
