package com.cyratix.fishing.bean.result.evaluate

/**
 * A handled event waiting for the customer's evaluation; url is the evaluation page to share.
 */
data class EvaluateWaitingInfo(
    val eventId: String? = null,
    val eventType: String? = null,
    val eventCreateDate: String? = null,
    val eventContent: String? = null,
    val ownerName: String? = null,
    val buildingName: String? = null,
    val houseNo: String? = null,
    val url: String? = null
)
