/*
 * Cancels a single instance by instId; cause may be omitted, defaulting null.
 */
package com.cyratix.fishing.bean.request

class CancelOrderReq(
    val instId:String,
    val cause:String? = null
)
