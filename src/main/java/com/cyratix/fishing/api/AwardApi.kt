package com.cyratix.fishing.api

import com.cyratix.fishing.bean.result.award.AwardBonusToGetDto
import com.cyratix.fishing.bean.result.award.AwardCoverReuseDto
import com.cyratix.fishing.bean.result.award.AwardWOTaskDto
import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.helper.ext.throwIfNoAuth
import com.cyratix.fishing.helper.network.ServiceFactory

/**
 * Award (incentive) calls of one grid and quota type. The service keys bonuses by grid, so the
 * divide (house) id the screens pass is not sent. A 401 answer is thrown as AppNoAuthException.
 */
object AwardApi {

    /** 领取该类型的全部奖励 */
    suspend fun receiveAllBonus(gridId: String, divideId: String, quotaType: String): StringDto =
        ServiceFactory.apiService.awardReceiveBonus(gridId, quotaType).throwIfNoAuth()

    /** 该类型的详情看板；type 为复用子类型（如 "pub_reg"） */
    suspend fun coverReuseInfo(gridId: String, divideId: String, quotaType: String, type: String): AwardCoverReuseDto =
        ServiceFactory.apiService.awardReuseSummary(gridId, type).throwIfNoAuth()

    /** 该类型待领取的奖励 */
    suspend fun bonusToGet(gridId: String, divideId: String, quotaType: String): AwardBonusToGetDto =
        ServiceFactory.apiService.awardBonusToGet(gridId, quotaType).throwIfNoAuth()

    /** 累计发生的金币 */
    suspend fun totalGoldCoins(gridId: String, divideId: String): StringDto =
        ServiceFactory.apiService.awardCumulativeAmountGet(gridId).throwIfNoAuth()

    /** 该类型的任务工单 */
    suspend fun woTaskList(gridId: String, divideId: String, quotaType: String): AwardWOTaskDto =
        ServiceFactory.apiService.awardTaskList(gridId, quotaType).throwIfNoAuth()
}
