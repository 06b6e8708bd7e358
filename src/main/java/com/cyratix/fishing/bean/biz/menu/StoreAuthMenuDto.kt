package com.cyratix.fishing.bean.biz.menu

/**
 * The user's home menu as kept in the store.
 */
data class StoreAuthMenuDto(
    val list: List<AppletInfo> = emptyList()
)
