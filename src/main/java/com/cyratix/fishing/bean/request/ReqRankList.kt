package com.cyratix.fishing.bean.request

/**
 * Ranking list of a type for the user's post, by organisation or by grid.
 */
class ReqRankList(
    val type: String,
    val jobCode: String,
    val orgId: String?,
    val gridId: String = ""
)
