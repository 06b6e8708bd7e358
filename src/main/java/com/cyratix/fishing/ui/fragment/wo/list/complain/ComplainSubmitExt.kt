package com.cyratix.fishing.ui.fragment.wo.list.complain

import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.wo.ComplainOrder
import com.cyratix.fishing.bean.result.wo.ComplainSubmit
import com.cyratix.fishing.bean.result.wo.OrderTaskId
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment

/**
 * 提交投诉工单当前环节 (派单 / 处理 / 回访) for the task of this page.
 */
internal suspend fun BaseWOApproveFragment<*>.submitComplainOrder(data: ComplainOrder?): AnyDto =
    ServiceFactory.woApiService.workOrderSubmit(
        mTransInfo.procKey, ComplainSubmit(values = data, dateInfo = OrderTaskId(mTransInfo.taskId))
    )
