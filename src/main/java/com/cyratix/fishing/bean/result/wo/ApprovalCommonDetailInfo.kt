/*
 * Holds one approval record's detail as a serializable, all-nullable value object, with two yes/no
 * checks derived from its type codes. Many values appear twice, once in snake_case (apply_date,
 * audit_type, audit_sub_type) and once in camelCase (applyDate, auditType, auditSubType). Both
 * checks read only the snake_case audit_type and audit_sub_type, so a record that fills only the
 * camelCase names answers false to both. The class holds no mutable state, and its methods can be
 * called in any order.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.award.AppRouter

import java.io.Serializable

/**
 * Being a data class, equals, hashCode, toString and copy cover all constructor properties, so two
 * records are equal only when every one of these fields matches. Since every parameter is
 * nullable, a record whose fields are all null is valid. Java serialization of an instance
 * succeeds only when router and initData are null or their own types are serializable; otherwise
 * writing the object throws NotSerializableException.
 */
data class ApprovalCommonDetailInfo(val router: AppRouter?,
                                    val apply_biz_id: String?,
                                    val apply_date: String?,
                                    val apply_flow_key: String?,
                                    val apply_instance_id: String?,
                                    val apply_user: String?,
                                    val apply_user_id: String?,
                                    val audit_code: String?,
                                    val audit_date: String?,
                                    val audit_sub_type: String?,
                                    val audit_type: String?,
                                    val callback_status: Int?,
                                    val current_step_status: String?,
                                    val district_id: String?,
                                    val district_name: String?,
                                    val divide_id: String?,
                                    val divide_name: String?,
                                    val form_data: String?,
                                    val form_data_rev_: Int?,
                                    val id_: String?,
                                    val completionDeadline: String?,
                                    val initData: ApprovalCommonDetailInitData?,
                                    val proc_inst_id_: String?,
                                    val project_id: String?,
                                    val project_name: String?,
                                    val ref_id_: String?,
                                    val row_time: String?,
                                    val row_version: String?,
                                    val status: String?,
                                    val statusName: String?,
                                    val zone_id: String?,
                                    val zone_name: String?,
                                    val auditType: String?,
                                    val auditTypeName: String?,
                                    val auditSubType: String?,
                                    val auditSubTypeName: String?,
                                    val applyReason: String?,
                                    val orgName: String?,
                                    val applyUser: String?,
                                    val applyDate: String?,
                                    val auditStatus: String?,
                                    val auditStatusName: String?,
                                    val auditCode: String?,
                                    val id: String?,
                                    val applyFlowKey: String?,
                                    val applyFlowKeyName: String?,
                                    val orderNo: String?,
                                    val handleUser: String?,
                                    val handleUserId: String?,
                                    val synergyUserNames: String?,
                                    val synergyUserIds: String?,
                                    val delayDays: String?,
                                    val aiResult: String?,
                                    val aiView: String?,
                                    val file: String?,
                                    val newSynergyUserIds: String?,
                                    val newSynergyUserNames: String?,
                                    val newHandleUserId: String?,
                                    val newHandleUserName: String?,
                                    val opinion: String?,
                                    val auditDate: String?,
                                    val orgId: String?):Serializable{

    /**
     * Whether this is an internal postponement audit.
     */
    fun isDelay(): Boolean {
        // Kotlin's == on a nullable String is null-safe, so a null audit_type gives false rather
        // than throwing. The match is exact and case-sensitive: "inner_audit_postponed" gives
        // false. This reads audit_type only, so a value held only in auditType does not count.
        return audit_type == "INNER_AUDIT_POSTPONED"
    }

    /**
     * Whether the form data is shown for this audit sub type.
     */
    val showForm: Boolean
        get() {
            // The getter builds a new 22-entry array on every access and scans it with equals, so
            // the result always follows the current audit_sub_type. The array holds no null, so a
            // null audit_sub_type gives false. For example, "POSTPONED_REPAIR" gives true, while
            // "postponed_repair" and "INNER_AUDIT_POSTPONED" give false. This list checks the sub
            // type, while isDelay checks audit_type, so the two results do not depend on each
            // other.
            return arrayOf(
                "FORCE_CLOSE_COMPLAIN",
                "FORCE_CLOSE_ENQUIRY",
                "FORCE_CLOSE_REPAIR",
                "FORCE_CLOSE_ALLOCATE",
                "FORCE_CLOSE_PLAN",
                "FORCE_CLOSE_PATROL",
                "POSTPONED_ALLOCATE",
                "HOUSE_CURD",
                "POSTPONED_REPAIR",
                "UPDATE_WORK_PLAN",
                "OPERATION_MANAGE",
                "FINANCE_MANAGE",
                "CHANGE_GRID_RANGE",
                "CHANGE_FEE_AREA",
                "POSTPONED_PLAN",
                "POSTPONED_PATROL",
                "POSTPONED_COMPLAIN",
                "POSTPONED_CHECK",
                "AUDIT_HOUSE_MANAGE",
                "CHANGEMETER",
                "OWNER_ADD",
                "OWNER_UPDATE"
            ).contains(audit_sub_type)
        }


}
