package com.cyratix.fishing.bean.request.wo

/**
 * Organisation tree (with users) that a user may see.
 */
class ReqLyOrgUserParam(
    val userId: String?
)
