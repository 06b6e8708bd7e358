package com.cyratix.fishing.bean.result.pay

import java.io.Serializable

/**
 * A created payment order: its number, the address its QR code encodes and the amount.
 */
data class ReceiveCodeInfo(
    val orderNo: String? = null,
    val codeUrl: String? = null,
    val amount: String? = null
) : Serializable
