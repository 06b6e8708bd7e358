package com.cyratix.fishing.bean.request.wo.handle

/**
 * The organisation tree: the regions (child false), or region parentId with the levels below it.
 */
class ReqOrgTree(
    val child: Boolean,
    val parentId: String
)
