package com.cyratix.fishing.bean.request

/**
 * All fields are optional. sendCollabUsers packs several user ids into one comma-separated
 * string.
 */
class TransferOrderReq(
    val processInstanceId: String? = null,//工单流程ID, 通过工单列表接口获取或扫描工单二维码
    val taskId: String? = null,//待办任务ID
    val sendHandleUserId: String? = null,//处理人ID
    val sendCollabUsers: String? = null,//协作处理人ID（多个用逗号分隔）
    val handleContent: String? = null,//工单流转说明
    val dueTime: String? = null,//工单期限
    val completionDeadline: String? = null,//任务完成期限(二级流转使用)
)
