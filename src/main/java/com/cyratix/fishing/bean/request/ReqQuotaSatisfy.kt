package com.cyratix.fishing.bean.request

/**
 * Satisfaction (CSR) ranking under an organisation.
 */
class ReqQuotaSatisfy(
    val orgId: String?
)
