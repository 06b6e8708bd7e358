package com.cyratix.fishing.bean.request

/**
 * Detail of one evaluation plan for an organisation.
 */
class ReqEvaluateDetail(
    val orgId: String,
    val evaluatePlanId: String?
)
