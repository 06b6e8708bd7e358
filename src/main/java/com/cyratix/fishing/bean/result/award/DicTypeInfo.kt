package com.cyratix.fishing.bean.result.award

/**
 * A dictionary entry: bonus type or order type.
 */
data class DicTypeInfo(
    val name: String = "",
    val code: String = ""
)
