package com.cyratix.fishing.bean.request.wo

/**
 * Asks to extend an inspection order by extensionDays, with the reason and the uploaded files.
 */
class ReqDelay2(
    val id: String,
    val procInstId: String,
    val extensionDays: Int,
    val applicationDescription: String,
    val applyFiles: String
)
