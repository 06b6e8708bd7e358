package com.cyratix.fishing.bean.result.wo

/**
 * A resource type (professional line) to filter orders by.
 */
data class PgResourceTypeInfo(
    val key: String = "",
    val name: String = ""
)
