/*
 * Holds one work-order task record as a plain Kotlin data class, so it gets generated equals,
 * hashCode, copy and toString, and it can be written with Java serialization.
 */
package com.cyratix.fishing.bean.result.award

import java.io.Serializable

/**
 * Every parameter except alreadySignIn has no default, so callers must pass each one, even when
 * null; alreadySignIn falls back to false. Only actions, alreadySignIn and procDefKey are var, and
 * changing them also changes equals and hashCode. Serialization succeeds only if AppRouter and
 * Actions are Serializable too.
 */
data class AwardWOTaskInfo(
    val appRouter: AppRouter ?,
    val router: AppRouter ?,
    var actions: List<Actions> ?,
    var alreadySignIn: Boolean = false,
    val assigneeId: String ?,
    val assigneeName: String ?,
    val buildingName: String ?,
    val businessMessage: String ?,
    val eulerPendingType: String ?,
    val houseId: String ?,
    val houseName: String ?,
    val nodeId: String ?,
    val oid: String ?,
    val evalStart: Int ?,
    val ownerName: String ?,
    val ownerPhone: String ?,
    val pendingContent: String ?,
    val pendingType: String ?,
    //工单自定义流程key
    var procDefKey: String ?,
    val procDefName: String ?,
    val procInstId: String ?,
    val projectId: String ?,
    val projectName: String ?,
    //工单id
    val taskId: String ?,
    val workCreationDate: String ?,
    val workOrderCode: String ?,
    //是否超时
    val workOvertimeState: String ?,
    //工单类型名称
    val orderTypeName: String ?,
    //工单类型
    val orderType: String ?,
    //截止日期
    val overtime: String ?,
    //标签名称
    val rejectTag: String ?,
    //工单申请单号
    val orderNo: String ?,
    //描述内容
    val orderDesc: String ?,
    val prop1: String ?,
    val prop2: String ?,
    val prop3: String ?,
    //审核类型
    val auditType: String ?,
    //审核子类型
    val auditSubType: String ?,
    //申请信息
    val applyReason: String ?,
    //申请组织
    val orgName: String ?,
    //申请人
    val applyUser: String ?,
): Serializable
