/*
 * Serializable web-page parameters; only url is required, and receiveTitle defaults to true.
 */
package com.cyratix.fishing.bean.transfer

import java.io.Serializable

class TransferWebInfo(val url: String, val title: String? = null, val zoom: Boolean = false, val otherParam: String = "", val receiveTitle: Boolean = true) : Serializable
