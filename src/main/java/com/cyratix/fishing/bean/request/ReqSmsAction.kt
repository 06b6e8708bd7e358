package com.cyratix.fishing.bean.request

/**
 * Login by SMS code; type 1 is the login code.
 */
class ReqSmsAction(
    val mobile: String,
    val code: String,
    val type: Int
)
