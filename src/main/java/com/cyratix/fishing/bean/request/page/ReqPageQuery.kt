package com.cyratix.fishing.bean.request.page

/**
 * One filter of a page query: property <operation> value, joined to the others by relation.
 */
class ReqPageQuery(
    val property: String,
    val value: String?,
    val operation: String = "EQUAL",
    val relation: String = "AND"
) {
    companion object {
        /** A "contains" filter joined with OR, as the search screens match a key against several fields. */
        fun buildOrLike(property: String, value: String?) = ReqPageQuery(property, value, "LIKE", "OR")
    }
}
