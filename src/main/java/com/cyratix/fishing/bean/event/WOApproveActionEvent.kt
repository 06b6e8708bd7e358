package com.cyratix.fishing.bean.event

/**
 * Sent when the approval, dispatch or transfer of one process instance (name) is done.
 */
class WOApproveActionEvent(val name: String)
