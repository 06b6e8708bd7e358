package com.cyratix.fishing.bean.result.award

import java.io.Serializable

/**
 * A grid of the user, as picked on the bonus pages.
 */
data class GridSimpleInfo(
    val gridId: String? = null,
    val gridName: String? = null,
    val divideId: String? = null
) : Serializable
