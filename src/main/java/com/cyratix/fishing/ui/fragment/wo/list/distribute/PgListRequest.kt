package com.cyratix.fishing.ui.fragment.wo.list.distribute

import com.cyratix.fishing.helper.network.ServiceFactory

/** 派工单专业类型, 用于筛选 **/
internal suspend fun pgResourceTypeRequest() =
    ServiceFactory.woApiService.pgResourceType()
