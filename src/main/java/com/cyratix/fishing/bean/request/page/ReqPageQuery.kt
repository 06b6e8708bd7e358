package com.cyratix.fishing.bean.request.page

/**
 * One filter of a page query: property <operation> value, joined to the others by relation.
 */
class ReqPageQuery(
    val property: String,
    val value: String?,
    val operation: String = "EQUAL",
    val relation: String = "AND"
)
