package com.cyratix.fishing.bean.result.user

/**
 * WeCom contact card of the user.
 */
data class UserContactInfo(
    val qrCode: String? = null
)
