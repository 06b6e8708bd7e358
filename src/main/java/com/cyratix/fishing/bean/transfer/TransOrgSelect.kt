package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the organisation picker for view sourceId, with orgId picked now.
 */
class TransOrgSelect(
    val orgId: String,
    val sourceId: String
) : Serializable
