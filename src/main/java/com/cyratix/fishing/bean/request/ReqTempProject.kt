package com.cyratix.fishing.bean.request

/**
 * Temporary charge projects of a community.
 */
class ReqTempProject(
    val communityId: String
)
