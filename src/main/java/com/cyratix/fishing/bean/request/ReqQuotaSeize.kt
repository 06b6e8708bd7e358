package com.cyratix.fishing.bean.request

/**
 * Payment (collection) rate of an organisation.
 */
class ReqQuotaSeize(
    val orgId: String?
)
