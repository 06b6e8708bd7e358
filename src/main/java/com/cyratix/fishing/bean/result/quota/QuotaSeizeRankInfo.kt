package com.cyratix.fishing.bean.result.quota

import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * A child organisation in the payment ranking; effectLevel is the level of the ranking.
 */
data class QuotaSeizeRankInfo(
    val rank: Int? = null,
    val childName: String? = null,
    val numerator: String? = null,
    val denominator: String? = null,
    val paymentratio: String? = null,
    val effectLevel: Int? = null
)

/**
 * The payment ranking: the organisation level and one page of children.
 */
data class QuotaSeizeRankList(
    val orgLevel: Int? = null,
    val pageList: ResultPage<QuotaSeizeRankInfo>? = null
)
