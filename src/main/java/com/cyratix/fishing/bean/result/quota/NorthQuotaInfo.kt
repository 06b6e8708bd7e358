package com.cyratix.fishing.bean.result.quota

/**
 * A north-star indicator: its title, the counted items over the total, and the rate.
 */
data class NorthQuotaInfo(
    val title: String? = null,
    val name: String? = null,
    val numerator: String? = null,
    val denominator: String? = null,
    val rate: String? = null
)
