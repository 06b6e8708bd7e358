package com.cyratix.fishing.bean.result.quota

/**
 * An organisation in the satisfaction (CSR) ranking.
 */
data class QuotaSatisfyListInfo(
    val rank: Int? = null,
    val orgName: String? = null,
    val evalCSR: Double? = null
)
