package com.cyratix.fishing.bean.event

/**
 * Sent when the order of process instance instId was answered.
 */
class WOResponseEvent(val instId: String)
