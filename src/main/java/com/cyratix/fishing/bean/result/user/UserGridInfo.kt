package com.cyratix.fishing.bean.result.user

/**
 * A grid the manager may pick.
 */
data class UserGridInfo(
    val gridId: String = "",
    val gridName: String = ""
)
