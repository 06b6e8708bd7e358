package com.cyratix.fishing.bean.event

/**
 * Sent when a customer was added or edited.
 */
class CustomerEditEvent
