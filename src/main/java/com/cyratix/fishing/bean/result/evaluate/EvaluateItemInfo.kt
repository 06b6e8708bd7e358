package com.cyratix.fishing.bean.result.evaluate

/**
 * One answer to an evaluation plan.
 */
data class EvaluateItemInfo(
    val buildingName: String? = null,
    val houseNo: String? = null,
    val evalStar: Int? = null,
    val createDate: String? = null,
    val evaluateAdvice: String? = null
)
