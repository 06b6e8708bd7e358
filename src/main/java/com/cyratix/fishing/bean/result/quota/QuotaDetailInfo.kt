/*
 * Serializable quota detail result in which every field is nullable, so callers must handle absent
 * counts, string-typed rates, event codes and QuotaRate entries.
 */
package com.cyratix.fishing.bean.result.quota

import java.io.Serializable

data class QuotaDetailInfo(
    val checkNumber: Int?,
    val houseCount: Int?,
    val paidRate: String?,
    val rate: String?,
    val publicRegionReuseServeRate: String?,
    val privateRegionReuseServeRate: String?,
    val interpersonalRegionReuseServeRate: String?,
    val serverEventCodeList: List<QuotaServerEventCode>?,
    val unpaidRate: String?,
    val maxRate1: QuotaRate?,
    val maxRate2: QuotaRate?
) : Serializable
