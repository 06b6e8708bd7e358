package com.cyratix.fishing.bean.request

/**
 * Pending matter counts of an organisation or grid.
 */
class ReqPendNum(
    val orgId: String,
    val gridId: String
)
