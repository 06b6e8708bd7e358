/*
 * Holds the page number and page size for a paged list request.
 */
package com.cyratix.fishing.bean.request

class ReqSignRecord(
    val page: Int,//页码
    val pageSize: Int//每页的条数
)
