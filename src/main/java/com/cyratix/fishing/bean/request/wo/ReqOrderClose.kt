package com.cyratix.fishing.bean.request.wo

/**
 * Asks to close an order at task applyTaskId, with the reason and the uploaded files.
 */
class ReqOrderClose(
    val id: String,
    val procInstId: String,
    val applyTaskId: String,
    val applicationDescription: String,
    val applyFiles: String
)
