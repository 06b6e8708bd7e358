package com.cyratix.fishing.bean.result.quota

/**
 * An organisation to compare with.
 */
data class SimpleOrgInfo(
    val orgId: String = "",
    val orgName: String = ""
)
