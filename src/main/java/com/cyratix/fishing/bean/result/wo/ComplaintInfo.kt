package com.cyratix.fishing.bean.result.wo

/**
 * A dictionary (its key name and entries); for a house, a complainant (name and phone).
 */
data class ComplaintInfo(
    val keyName: String? = null,
    val keyList: List<ComplaintProperty>? = null,
    val name: String? = null,
    val cellphone: String? = null
)
