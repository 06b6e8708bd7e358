/*
 * Holds the optional project, order type, search and paging fields of one request.
 */
package com.cyratix.fishing.ui.fragment.home.tab

class ReqProjectOrder(
    /**项目id*/
    val projectId: String? = null,
    val orderType: String? = null,
    val search: String? = null,
    val page: Int? = null,
    val pageSize: Int? = null
)
