/*
 * Serializable quota insight result where orgId is the only required field, the ratios are
 * nullable doubles and orgList is untyped.
 */
package com.cyratix.fishing.bean.result.quota

import java.io.Serializable

data class QuotaInsightInfo(
    val csr: Double?,
    val orgId: String,
    val orgList: Any?,
    val paymentRatio: Double?,
    val rank: Int?,
    val reuseServeRate: Double?,
    val serveRate: Double?,
    val zhRatio: Double?
) : Serializable
