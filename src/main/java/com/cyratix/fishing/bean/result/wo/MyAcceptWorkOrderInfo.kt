/*
 * Holds one accepted work order as a list row: display text, project, record, process-instance and
 * task ids, a router, actions and a selection flag.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.award.Actions
import com.cyratix.fishing.bean.result.award.AppRouter

/**
 * Only isCheck has a default (false), so callers must supply every other field.
 */
class MyAcceptWorkOrderInfo (
    var isCheck: Boolean = false,

    val actions: List<Actions>,
    // 工单类型名称
    var workOrderTypeName: String,
    // 工单编码
    var code: String,
    // 工单类型
    var workOrderType: String,
    // 工单描述
    var taskSummary: String,
    // 项目公司名称
    var companyName: String,
    // 工程名称
    var projectName: String,
    // 空间/设备摘要
    var spaceName: String,
    // 工单状态
    var workStatusName: String,
    // 计划时间
    var expectedStartTime: String,
    // 工单总时长
    var workHours: String,
    // 运行时长
    var workHoursForApp: String,

    val projectId: String,
    val id: String,
    val procInstId: String,
    val router: AppRouter,
    val taskId: String
)
