package com.cyratix.fishing.bean.request

/**
 * A user that handles (or helps with) a work order.
 */
class HandleUser(
    val userId: String,
    val userName: String
)
