package com.cyratix.fishing.bean.request

/**
 * North-star indicator rates of an organisation.
 */
class ReqQuotaNorth(
    val orgId: String?
)
