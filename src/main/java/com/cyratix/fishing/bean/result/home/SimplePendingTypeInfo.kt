package com.cyratix.fishing.bean.result.home

/**
 * A filter option: its code and name.
 */
data class SimplePendingTypeInfo(
    val code: String,
    val name: String
)
