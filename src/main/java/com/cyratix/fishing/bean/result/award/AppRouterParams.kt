/*
 * Bundles nullable identifier strings; oid defaults to an empty string, while every other field
 * defaults to null.
 */
package com.cyratix.fishing.bean.result.award

import java.io.Serializable

class AppRouterParams(
    val oid:String? = "",
    val procInstId:String? = null,   // 流程实例id
    val taskId:String? = null,   // 任务id
    val orderNum :String? = null,
    val communityId : String? = null,
    val id : String? = null,
    val appId: String? = null,
    val woNum: String? = null
): Serializable {
}
