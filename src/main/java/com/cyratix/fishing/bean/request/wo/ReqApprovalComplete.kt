package com.cyratix.fishing.bean.request.wo

/**
 * actionName defaults to AGREE, so a request built without it means approve. Pass REJECT to send
 * the order back.
 */
class ReqApprovalComplete(
    val auditInsId: String? = null, // 审核流程id
    val auditTaskId: String? = null, // 审核任务id

    val actionName: String = AGREE, // 判定动作 agree 同意/reject 退回
    val comment: String? = null, // 审核意见
    val status: String? = null, // 工单当前流程状态(待接单/待签到/待执行/待审核/待签收(待反馈)/待评价)
    val id: String? = null, // 工单id
    val opinion: String? = null,
    val newHandleUserId: String? = null, // 移交人员id
    val newSynergyUserIds: String? = null, // 协办人员id集合
    var completionDeadline: String? = null, // 处理期限
    val handleType: String? = null, // 处理方式 gz-故障

) {
    companion object {
        const val AGREE = "agree"
        const val REJECT = "reject"
    }
}
