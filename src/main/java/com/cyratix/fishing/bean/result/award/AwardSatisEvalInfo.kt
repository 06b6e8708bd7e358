package com.cyratix.fishing.bean.result.award

/**
 * Evaluation results of a grid in one quarter.
 */
data class AwardSatisEvalInfo(
    val year: Int? = null,
    val quarter: Int? = null,
    val evalResults: List<AwardSatisEvalItem>? = null
)

/**
 * The score of one evaluation item.
 */
data class AwardSatisEvalItem(
    val itemName: String? = null,
    val currentVal: String? = null
)
