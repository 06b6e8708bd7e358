package com.cyratix.fishing.bean.request

/**
 * Grids an organisation post may see.
 */
class ReqUserGrid(
    val orgId: String,
    val postCode: String
)
