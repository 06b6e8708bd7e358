/*
 * Carries page info, plus query and sort lists that default to empty, and optional params.
 */
package com.cyratix.fishing.bean.request.page

data class ReqPage(
    val pageBean: ReqPageInfo,
    val querys: List<ReqPageQuery> = listOf(),
    val sorter: List<ReqPageSort> = listOf(),
    val params: Any? = null
)
