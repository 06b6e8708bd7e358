/*
 * Holds one approval-list entry as nullable, serializable fields, with both snake_case and
 * camelCase variants for several values such as audit sub type, applicant and date. Its only
 * behaviour is toProcInfo, which turns the entry into a TransProcInfo.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.award.Actions
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.transfer.TransProcInfo
import java.io.Serializable

/**
 * desc   : 审批列表
 */
data class ApproveListInfo (
    val ID_: String?,
    val router: AppRouter?,
    val actions: List<Actions>?,
    val PROC_INST_ID_: String?,
    val apply_date: Long?,
    val apply_flow_key: String?,
    val apply_instance_id: String?,
    val apply_user: String?,
    val apply_user_id: String?,
    val assigneeId: String?,
    val audit_code: String?,
    val audit_sub_type: String?,
    val audit_type: String?,
    val createTime: Long?,
    val divide_id: String?,
    val divide_name: String?,
    val form_data: String?,
    val ownerId: String?,
    val parentInstId: Int?,
    val parentNodeId: Int?,
    val proInsId: String?,
    val procInstId: String?,
    val status: String?,
    val statusName: String?,
    val subject: String?,
    val taskId: String?,
    val taskName: String?,
    val taskNodeId: String?,
    val auditType: String?,
    val auditTypeName: String?,
    val auditSubType: String?,
    val auditSubTypeName: String?,
    val auditStatusName: String?,
    val applyReason: String?,
    val orgName: String?,
    val spaceName: String?,
    val applyUser: String?,
    val applyDate: String?,
    val auditCode: String?,
    val id: String?,
):Serializable{
    // The fifth TransProcInfo argument keeps its default value
    fun toProcInfo(editable:Boolean=false):TransProcInfo {
        // Only audit_sub_type, proInsId and taskId are read; auditSubType, procInstId and
        // PROC_INST_ID_ are ignored even when set. Each null becomes "" so the non-null parameters
        // always receive a value; for example, a null taskId is passed as "". The fourth
        // positional argument is always "", and editable is false unless the caller passes true.
        return TransProcInfo(
            this.audit_sub_type ?: "",
            this.proInsId ?: "",
            this.taskId ?: "",
            "",
            editable = editable
        )
    }
}
