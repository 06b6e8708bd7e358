package com.cyratix.fishing.bean.result.wo

/**
 * A staff member found by search, with the posts held.
 */
data class StaffSearch(
    val userId: String = "",
    val username: String = "",
    val photo: String? = null,
    val orgJobInfos: List<OrgJobInfos>? = null
)
