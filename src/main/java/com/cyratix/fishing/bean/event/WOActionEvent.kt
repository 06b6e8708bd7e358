package com.cyratix.fishing.bean.event

/**
 * Sent when a work order was handled or added, so the lists refresh. isAdd: a new order was
 * created (lists wait a moment for the server before refreshing).
 */
class WOActionEvent(
    val isAdd: Boolean = false,
    val isSucc: Boolean = true
)
