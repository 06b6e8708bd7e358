package com.cyratix.fishing.bean.result.quota

import java.io.Serializable

/**
 * A titled rate of an organisation, e.g. the best quality rate.
 */
data class QuotaRate(
    val title: String? = null,
    val orgName: String? = null,
    val serveRate: String? = null
) : Serializable
