package com.cyratix.fishing.bean.result.user

/**
 * Login answer: the user and the token for the Authorization header.
 */
data class LoginInfo(
    val userId: String = "",
    val token: String? = null
)
