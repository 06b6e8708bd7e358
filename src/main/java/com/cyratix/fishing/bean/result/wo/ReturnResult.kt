package com.cyratix.fishing.bean.result.wo

/**
 * A result picked at the return visit of an order.
 */
data class ReturnResult(
    val key: String? = null,
    val name: String? = null
)
