package com.cyratix.fishing.bean.request

/**
 * Removes (disables) a house label.
 */
class ReqGridTagUpdate(val id: String?)
