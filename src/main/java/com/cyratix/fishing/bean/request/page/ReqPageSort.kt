package com.cyratix.fishing.bean.request.page

/**
 * One sort of a page query: property and direction (ASC or DESC).
 */
class ReqPageSort(
    val property: String,
    val direction: String = "ASC"
)
