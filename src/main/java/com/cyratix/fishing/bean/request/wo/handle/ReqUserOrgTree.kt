/*
 * Request with a required userId; the other fields are optional, and isTree defaults to the string
 * "1".
 */
package com.cyratix.fishing.bean.request.wo.handle

class ReqUserOrgTree(
    val userId: String,
    val parentId: String? = null,
    val showAllFlag: Boolean? = null,
    val orgName: String? = null,
    val isTree: String = "1"
)
