package com.cyratix.fishing.bean.result.quota

/**
 * An organisation in an indicator ranking with its indicator values.
 */
data class QuotaInsightRankInfo(
    val rank: Int? = null,
    val orgId: String? = null,
    val orgName: String? = null,
    val name: String? = null,
    val zhRatio: Double? = null,
    val serveRate: Double? = null,
    val reuseServeRate: Double? = null,
    val csr: Double? = null,
    val paymentRatio: Double? = null
)
