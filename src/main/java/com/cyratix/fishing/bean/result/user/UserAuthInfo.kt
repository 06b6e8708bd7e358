package com.cyratix.fishing.bean.result.user

import com.cyratix.fishing.bean.biz.menu.AppAuthMenuDetailVO

/**
 * The app menus the user may open, as a module tree.
 */
data class UserAuthInfo(
    val appAuthMenuDetailVO: List<AppAuthMenuDetailVO>? = null,
    val userId: String? = null
)
