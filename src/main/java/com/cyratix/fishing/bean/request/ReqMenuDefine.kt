package com.cyratix.fishing.bean.request

/**
 * One entry of the user's own menu; sort is the 1-based position.
 */
class ReqMenuDefine(
    val moduleCode: String,
    val name: String,
    val sort: String,
    val parentCode: String
)
