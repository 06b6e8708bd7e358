package com.cyratix.fishing.bean.biz

/**
 * A row of the role switcher on the home page.
 */
data class SelectRoleInfo(
    val name: String,
    val code: String
)
