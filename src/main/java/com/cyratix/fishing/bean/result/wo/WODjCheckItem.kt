package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * A check item of an equipment check. itemType "number" asks for a value within standardRange;
 * isUnusual is 1 when the recorded result is a fault.
 */
data class WODjCheckItem(
    val id: String? = null,
    val itemName: String? = null,
    val itemContent: String? = null,
    val itemType: String? = null,
    val itemTypeName: String? = null,
    val standardRange: String? = null,
    val remark: String? = null,
    val resultValue: String? = null,
    val isUnusual: Int? = null
) : Serializable
