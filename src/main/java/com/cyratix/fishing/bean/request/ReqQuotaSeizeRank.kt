package com.cyratix.fishing.bean.request

/**
 * Payment (collection) ranking under an organisation.
 */
class ReqQuotaSeizeRank(
    val orgId: String?
)
