package com.cyratix.fishing.bean.request.wo.handle

/**
 * The organisation tree: the regions (child false), or the children of region parentId.
 */
class ReqOrgTree(
    val child: Boolean,
    val parentId: String
)
