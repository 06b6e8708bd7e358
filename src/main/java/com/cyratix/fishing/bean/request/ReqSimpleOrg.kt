package com.cyratix.fishing.bean.request

/**
 * Organisations of the same level as orgId.
 */
class ReqSimpleOrg(
    val orgId: String?
)
