package com.cyratix.fishing.bean.result.pay

import java.io.Serializable

/**
 * The payment record note of a fee item.
 */
data class RecordMessgae(
    val message: String? = null
) : Serializable
