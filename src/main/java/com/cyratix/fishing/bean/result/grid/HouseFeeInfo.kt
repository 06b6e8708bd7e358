package com.cyratix.fishing.bean.result.grid

/**
 * Fee state of a house: its arrears and prepaid balance.
 */
data class HouseFeeInfo(
    val arrearsMoney: Double? = null,
    val remainValue: Double? = null
)
