package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the checklist of a scheduled order: the business order, its extra data (JSON), the page
 * it was opened from and the order status.
 */
class ScheduledChecklistInfo(
    val businessId: String?,
    val extendData: String?,
    val from: String,
    val status: String?,
    val id: String?
) : Serializable
