package com.cyratix.fishing.bean.result.quota

import java.io.Serializable

/**
 * A service event type counted in an indicator.
 */
data class QuotaServerEventCode(
    val code: String? = null,
    val name: String? = null
) : Serializable
