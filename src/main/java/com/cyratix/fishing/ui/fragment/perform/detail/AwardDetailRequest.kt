/*
 * Flow requests and their catch handlers for AwardDetailFragment. The requests for the card and
 * the ledger pages read the fragment's filter state: grid, date range, bonus type and order type.
 * Each handler picks how a failure shows. The grid list fails as a page-wide error, the bonus
 * types as a toast, and the order types as an empty dialog list. Ledger pages fail as a list
 * error.
 */
package com.cyratix.fishing.ui.fragment.perform.detail

import com.cyratix.fishing.bean.request.ReqAwardCard
import com.cyratix.fishing.bean.request.ReqAwardDetailList
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.result.award.AwardCardDto
import com.cyratix.fishing.bean.result.award.AwardDetailListDto
import com.cyratix.fishing.bean.result.award.DicTypeDto
import com.cyratix.fishing.bean.result.award.GridSimpleDto
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//=====================================================================================
// Requests and error handlers of the bonus ledger (AwardDetailFragment)
//=====================================================================================

/** 用户网格 */
internal fun baseInfoRequest(): Flow<GridSimpleDto> = simpleRequest { ServiceFactory.apiService.gridListSimple() }

/**
 * A failure of the grid list puts the whole page's loading view into its error state.
 */
internal fun baseInfoCatch(fragment: AwardDetailFragment): suspend FlowCollector<GridSimpleDto>.(Throwable) -> Unit =
    { fragment.mBinding.mLoadingView.onError(it) }

/** 激励类型 */
internal fun bonusTypeRequest(): Flow<DicTypeDto> = simpleRequest { ServiceFactory.apiService.bonusTypeList() }

/**
 * Hides the loading dialog and toasts the message, or "加载失败" when there is none.
 */
internal fun bonusTypeCatch(fragment: AwardDetailFragment): suspend FlowCollector<DicTypeDto>.(Throwable) -> Unit =
    { fragment.mLoadAction.hide(); toastMessage(it.message ?: "加载失败") }

/** 激励类型下的工单类型 */
internal fun onCheckChangeRequest(bonusTypeCode: String): Flow<DicTypeDto> =
    simpleRequest { ServiceFactory.apiService.orderTypeList(bonusTypeCode) }

/**
 * The dialog's list for this type is reset to empty, so the previous bonus type's order types do
 * not stay after a failure.
 */
internal fun onCheckChangeCatch(
    fragment: AwardDetailFragment, dialog: CustomItemDialog, type: String
): suspend FlowCollector<DicTypeDto>.(Throwable) -> Unit = {
    fragment.mLoadAction.hide()
    dialog.resetTypeData(type, listOf())
}

/** 区间内的收入与网格剩余额度 */
internal fun loadInfoRequest(fragment: AwardDetailFragment): Flow<AwardCardDto> = with(fragment) {
    // The filter values are read when this function is called. A flow made earlier keeps the old
    // values, so a changed filter needs a new call.
    val req = ReqAwardCard(mGridInfo.gridId, mStartDate, mEndDate, mBonusTypeCode, mOrderTypeCode)
    simpleRequest { ServiceFactory.apiService.awardCardDetail(req) }
}

/** 积分单据，按日分组 */
internal fun loadDataRequest(fragment: AwardDetailFragment, pageNo: Int): Flow<AwardDetailListDto> = with(fragment) {
    val req = ReqAwardDetailList(
        mGridInfo.gridId, mStartDate, mEndDate, mBonusTypeCode, mOrderTypeCode, ReqPageInfo(pageNo, pageSize)
    )
    simpleRequest { ServiceFactory.apiService.awardDetailList(req) }
}

/**
 * A failed ledger page goes to the list's onCaughtException.
 */
internal fun loadDataCatch(fragment: AwardDetailFragment): suspend FlowCollector<AwardDetailListDto>.(Throwable) -> Unit =
    { fragment.onCaughtException(it) }
