package com.cyratix.fishing.bean.transfer.wo

import java.io.Serializable

/**
 * Opens the project picker of a complaint form (page pageId) in region selecteRionId, with the
 * project picked now.
 */
class TransComplaintProect(
    val pageId: String,
    val selecteRionId: String,
    val selectProjectId: String? = null,
    val selectProjecName: String? = null
) : Serializable
