package com.cyratix.fishing.bean.result.wo

/**
 * A proposal of a customer; status 0 is not replied yet.
 */
data class WoProposaListInfo(
    val id: String? = null,
    val typeName: String? = null,
    val proposalContent: String? = null,
    val submitTime: String? = null,
    val status: Int? = null
)
