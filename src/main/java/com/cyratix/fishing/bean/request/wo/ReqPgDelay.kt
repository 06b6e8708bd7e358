package com.cyratix.fishing.bean.request.wo

/**
 * Asks to extend a dispatch order by extensionDays, with the reason and the uploaded files.
 */
class ReqPgDelay(
    val id: String,
    val procInstId: String,
    val extensionDays: Int,
    val applicationDescription: String,
    val applyFiles: String
)
