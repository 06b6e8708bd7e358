/*
 * Request builders for the quota detail tabs. Two of them return a Flow through simpleRequest.
 * seizeRequest returns a suspend lambda that makes the call only when invoked and passes the
 * result through throwIfNoAuth. catchLoadData gives the seize tab a catch handler.
 */
package com.cyratix.fishing.ui.fragment.home.quota.tab

import com.cyratix.fishing.bean.request.ReqQuotaDetail
import com.cyratix.fishing.bean.request.ReqQuotaSatisfy
import com.cyratix.fishing.bean.request.ReqQuotaSeize
import com.cyratix.fishing.bean.result.quota.QuotaDetailDto
import com.cyratix.fishing.bean.result.quota.QuotaSatisfyListDto
import com.cyratix.fishing.bean.result.quota.QuotaSeizeDto
import com.cyratix.fishing.bean.result.quota.QuotaSeizeRankDto
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.ext.throwIfNoAuth
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//=====================================================================================
// Requests of the quota detail tabs
//=====================================================================================

/** 满意度指标详情 */
internal fun requestQuotaDetail(req: ReqQuotaDetail): Flow<QuotaDetailDto> =
    simpleRequest { ServiceFactory.apiService.quotaDetail(req) }

/** 下级满意度排名 */
internal fun requestSatisfyList(req: ReqQuotaSatisfy): Flow<QuotaSatisfyListDto> =
    simpleRequest { ServiceFactory.apiService.quotaSatisfyRank(req) }

/** 收缴率 */
internal fun seizeRequest(req: ReqQuotaSeize): suspend () -> QuotaSeizeDto =
    { ServiceFactory.apiService.quotaSeizeInfo(req).throwIfNoAuth() }

/**
 * The handler is for a flow of pairs of seize info and seize rank. Any failure puts the tab's
 * loading view into its error state.
 */
internal fun QuotaDetailSeizeFragment.catchLoadData(): suspend FlowCollector<Pair<QuotaSeizeDto, QuotaSeizeRankDto>>.(Throwable) -> Unit =
    { mBinding.mLoadingView.onError(it) }
