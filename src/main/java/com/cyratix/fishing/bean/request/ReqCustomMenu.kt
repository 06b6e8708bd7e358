package com.cyratix.fishing.bean.request

/**
 * Saves the user's own menu for the current post.
 */
class ReqCustomMenu(
    val orgId: String,
    val jobCode: String,
    val menuList: List<ReqMenuDefine>,
    val appCode: String = "lygjx"
)
