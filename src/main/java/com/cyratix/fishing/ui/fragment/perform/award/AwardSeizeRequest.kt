package com.cyratix.fishing.ui.fragment.perform.award

import com.cyratix.fishing.bean.request.ReqAwardBonusTask
import com.cyratix.fishing.bean.result.award.AwardBonusTaskDto
import com.cyratix.fishing.helper.ext.throwIfNoAuth
import com.cyratix.fishing.helper.network.ServiceFactory

/** 收缴率任务：网格内欠费的房屋 */
internal suspend fun BaseAwardCoverReuseFragment.seizeRateRequest(): AwardBonusTaskDto =
    ServiceFactory.apiService.awardBonusTask(ReqAwardBonusTask(mGridId)).throwIfNoAuth()
