package com.cyratix.fishing.bean.request

/**
 * The four lists are non-null but may be empty. The time strings are not format-checked here.
 */
class SchedulingListReq(
    val page: Int,//页码
    val pageSize: Int,//每页的条数
    val orgId: String,//组织ID
    val projectId: String,//项目ID
    val orderType: List<String>,//工单类型
    val startTime: String,//工单开始时间
    val endTime: String,//工单结束时间
    val exceptionLabel: List<String>, //工单标签
    val executePeriodType: String? = null,//任务执行类型(1:正常, 2:超期)
    val workStatus: List<String>? = null//	工单状态(3:待确认, 4:待受理, 5:处理中, 6:挂起, 8:已完成, 9:过程管理, 10:待处置, 11:退回, 13:人工确认, 15:待评价, 20:待核实)
)
