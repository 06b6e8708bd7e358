package com.cyratix.fishing.bean.result.wo

/**
 * A resource (equipment or space) found by its code: basic, asset and place details.
 */
data class OrderResourceInfo(
    val id: String? = null,
    val resourceName: String? = null,
    val resourceCode: String? = null,
    val resourceTypeName: String? = null,
    val projectName: String? = null,
    val lineName: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val supplier: String? = null,
    val enableDate: String? = null,
    val useStatusName: String? = null,
    val buildingName: String? = null,
    val floorName: String? = null,
    val roomName: String? = null,
    val location: String? = null,
    val chargeUserName: String? = null,
    val remark: String? = null
)
