package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * The form of a delay or close application. Quality and complaint orders use delay_time,
 * apply_reason and attachment; the others extensionDays, applicationDescription and applyFiles.
 * Attachments are JSON lists.
 */
data class ApprovalDelayFormData(
    val delay_time: String? = null,
    val apply_reason: String? = null,
    val attachment: String? = null,
    val extensionDays: String? = null,
    val applicationDescription: String? = null,
    val applyFiles: String? = null
) : Serializable
