package com.cyratix.fishing.bean.result.quota

/**
 * Payment (collection) figures of an organisation: the overall ratio and the indexed ratios
 * (quality first, then unit).
 */
data class QuotaSeizeInfo(
    val payRatioVo: QuotaPayRatio? = null,
    val indexPayRatioVos: List<QuotaIndexPayRatio>? = null
)

/**
 * Collected (numerator) over receivable (denominator), and the ratio as text ("85.2%").
 */
data class QuotaPayRatio(
    val numerator: String? = null,
    val denominator: String? = null,
    val paymentRatio: String? = null
)

/**
 * A titled payment ratio of an organisation.
 */
data class QuotaIndexPayRatio(
    val title: String? = null,
    val orgName: String? = null,
    val paymentRatio: String? = null
) {
    fun toQuotaRate(): QuotaRate = QuotaRate(title, orgName, paymentRatio)
}
