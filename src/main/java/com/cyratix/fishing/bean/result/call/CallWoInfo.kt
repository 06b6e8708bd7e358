package com.cyratix.fishing.bean.result.call

/**
 * A payment reminder order of a house.
 */
data class CallWoInfo(
    val id: String? = null,
    val state: String? = null,
    val createTime: String? = null,
    val divideId: String? = null,
    val billCode: String? = null,
    val buildingName: String? = null,
    val houseCode: String? = null,
    val ownerName: String? = null,
    val ownerPhone: String? = null,
    val arrearsAllCost: String? = null,
    val allCurrentFees: String? = null,
    val allOldFees: String? = null,
    val url: String? = null
)
