package com.cyratix.fishing.bean.request.wo.handle

/**
 * A person who can be named as punished on an unqualified order.
 */
data class PunishUserInfo(
    val id: String = "",
    val fullname: String = ""
)
