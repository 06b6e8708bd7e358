package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * A ranking page: the rank type (level) and its tab index.
 */
class TransPerformRank(
    val type: String,
    val index: Int
) : Serializable
