package com.cyratix.fishing.bean.event

/**
 * Sent when an approval is done, so the approval lists refresh.
 */
class CommonApproveEvent
