/*
 * Holds only an optional taskId, which is null when not passed.
 */
package com.cyratix.fishing.bean.request

class DoNextParam(
    val taskId:String? = null,
)
