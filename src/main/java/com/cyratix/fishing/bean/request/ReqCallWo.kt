package com.cyratix.fishing.bean.request

/**
 * Payment reminder orders, one page, optionally filtered by keyword.
 */
class ReqCallWo(
    val pageNum: Int,
    val pageSize: Int,
    val keyword: String? = null
)
