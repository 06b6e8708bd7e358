package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * The close application of an order and its approval.
 */
data class ApprovalClose(
    val status: String? = null,
    val audit_date: String? = null,
    val apply_user: String? = null,
    val apply_date: String? = null,
    val form_data: ApprovalDelayFormData? = null
) : Serializable
