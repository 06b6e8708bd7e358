package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * The delay application of an order and its approval.
 */
data class ApprovalDelay(
    val status: String? = null,
    val audit_date: String? = null,
    val apply_user: String? = null,
    val apply_date: String? = null,
    val form_data: ApprovalDelayFormData? = null
) : Serializable
