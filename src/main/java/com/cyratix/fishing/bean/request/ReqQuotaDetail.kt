package com.cyratix.fishing.bean.request

/**
 * Indicator details of an organisation at a level; self is true for the user's own organisation.
 */
class ReqQuotaDetail(
    val orgId: String?,
    val level: Int,
    val self: Boolean
)
