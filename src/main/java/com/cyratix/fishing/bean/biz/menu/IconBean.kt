package com.cyratix.fishing.bean.biz.menu

/**
 * A fixed work order list entry: its title, local icon and list key.
 */
data class IconBean(
    val name: String,
    val icon: Int,
    val key: String
)
