package com.cyratix.fishing.bean.result.wo

/**
 * A dictionary entry: the shown name and its key.
 */
data class ComplaintProperty(
    val name: String = "",
    val key: String? = null
)
