/*
 * Holds one work order row for scheduling lists: display names, codes, time and hours strings,
 * plus ids for the project, process instance, org and task. It implements Serializable, so
 * instances can be written with Java serialization.
 */
package com.cyratix.fishing.bean.result.scheduling

import com.cyratix.fishing.bean.result.award.Actions
import java.io.Serializable

/**
 * Every property except isCheck is nullable and has no default, so callers must pass all of them.
 * isCheck defaults to false. The var properties can be changed after construction, while the id
 * properties are fixed.
 */
class ScheduingOrdersInfo(var workOrderTypeName:String?,		//工单类型名称
                          var code:String?,		//工单编码
                          var actions:List<Actions>?,
                          var exceptionLabel:String?,		//异常标签
                          var workOrderType:String?,		//工单类型
                          var taskSummary:String?,		//工单概述
                          var projectName:String?,		//项目名称
                          var spaceName:String?,		//空间区域
                          var companyName: String?,	        //公司名称
                          var orgName:String?,		//机构名称
                          var workStatusName:String?,		//工单状态
                          var rejectTag:String?,		//工单标签
                          var expectedStartTime:String?,		//期望开始时间
                          var workHours:String?,		//报酬
                          var workHoursForApp:String?,		//检查工时
                          val projectId: String?, //项目ID
                          val id: String?,
                          val procInstId: String?, //流程实例ID
                          val orgId: String?,
                          val taskId: String?,
                          val handleUserName: String?,

                          var isCheck: Boolean = false
) : Serializable
