package com.cyratix.fishing.bean.request.wo

/**
 * Asks to extend a complaint or quality order at task applyTaskId, with the reason and the uploaded files.
 */
class ReqDelay3(
    val id: String,
    val procInstId: String,
    val applyTaskId: String,
    val extensionDays: Int,
    val applicationDescription: String,
    val applyFiles: String
)
