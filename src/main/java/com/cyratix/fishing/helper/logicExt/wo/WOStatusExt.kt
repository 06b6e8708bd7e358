package com.cyratix.fishing.helper.logicExt.wo

/**
 * Work-order status helpers. The Int codes are the state colours of the list item container:
 * 0 finished (grey), 1 in progress (theme colour), 2 waiting or abnormal (warning colour),
 * -1 no colour.
 */

//================================================================================
// 派工单
//================================================================================

/** 派工单状态 F_STATUS -> 名称, 用于筛选 **/
val PG_WO_STATUS = linkedMapOf(
    "1" to "待处理",
    "2" to "处理中",
    "3" to "已完成",
    "4" to "已关闭",
)

/** 派工单/计划工单状态码 -> 容器状态 **/
fun String?.getPgContainerStatus(): Int = when (this) {
    "0", "1" -> 2
    "2" -> 1
    "3", "4" -> 0
    else -> -1
}

//================================================================================
// 客服工单(投诉/报修/问询)
//================================================================================

/** 客服工单流程状态 -> 容器状态 **/
@JvmName("complainStatusOf")
fun getComplainStatus(state: String?): Int = state.getComplainStatus()

fun String?.getComplainStatus(): Int = when (this) {
    "for_confirm", "return_visit" -> 2
    "dealing" -> 1
    "closed" -> 0
    else -> -1
}

//================================================================================
// 物业不合格处理/整改/供方
//================================================================================

fun Any?.getPropertyHandleContainerStatus(): Int = when (this?.toString()) {
    "0", "wait_handle" -> 2
    "1", "handling" -> 1
    "2", "3", "finished", "closed" -> 0
    else -> -1
}

//================================================================================
// 设备点检
//================================================================================

/** 是否异常: 1 异常 -> 警示色, 其他正常 -> 灰色 **/
fun Any?.getNormalStatus(): Int = if (this?.toString() == "1") 2 else 0

//================================================================================
// 审批
//================================================================================

/** 审批类型 audit_type **/
val APPROVE_CONDITION_TYPE = linkedMapOf(
    "delay_audit" to "延期审批",
    "transfer_audit" to "转办审批",
    "submit_audit" to "提交审批",
    "close_audit" to "关闭审批",
)

/** 审批状态 status **/
val APPROVE_CONDITION_STATUS = linkedMapOf(
    "in_approval" to "审批中",
    "approve" to "已通过",
    "reject" to "已驳回",
)

/** 审批状态 -> 名称 **/
fun getApprovalString(status: String?): String = when (status) {
    "reject" -> "已驳回"
    "submit" -> "提交审批"
    "approve" -> "已通过"
    "in_approval" -> "审批中"
    else -> "未知"
}
