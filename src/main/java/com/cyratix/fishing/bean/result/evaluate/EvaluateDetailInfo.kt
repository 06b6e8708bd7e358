package com.cyratix.fishing.bean.result.evaluate

/**
 * The result of one evaluation item of a plan, with the count per star.
 */
data class EvaluateDetailInfo(
    val id: String? = null,
    val planId: String? = null,
    val versionId: String? = null,
    val itemCodeName: String? = null,
    val state: Int? = null,
    val mean: Double? = null,
    val submitAmount: Int? = null,
    val pubAmount: Int? = null,
    val evalStarDetailList: List<EvalStarDetail>? = null
)

/**
 * How many answers gave evalStar stars.
 */
data class EvalStarDetail(
    val evalStar: Int? = null,
    val num: Int? = null
)
