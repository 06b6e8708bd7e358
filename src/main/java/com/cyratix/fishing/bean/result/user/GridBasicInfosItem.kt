package com.cyratix.fishing.bean.result.user

import java.io.Serializable

/**
 * A grid of a grid keeper's post; chooseFlag marks the current one.
 */
data class GridBasicInfosItem(
    val id: String? = null,
    val gridName: String? = null,
    val chooseFlag: Boolean = false
) : Serializable
