/*
 * Request of four nullable strings, each defaulting to null, so callers may set any subset.
 */
package com.cyratix.fishing.bean.request

class TransferOrder3Req(
    val applyReason: String? = null,//申请理由,请填写关闭工单审批申请理由
    val processInstanceId: String? = null,//工单流程ID, 通过工单列表接口获取或扫描工单二维码
    val userId: String? = null,
    val completionDeadline: String? = null//工单完成期限（审批通过后系统自动取消工单时,任务的完成期限）
)
