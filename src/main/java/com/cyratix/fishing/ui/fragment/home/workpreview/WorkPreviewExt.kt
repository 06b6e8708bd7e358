package com.cyratix.fishing.ui.fragment.home.workpreview

import com.cyratix.fishing.bean.request.ReqWOPreview
import com.cyratix.fishing.bean.result.wopreview.LineDto
import com.cyratix.fishing.bean.result.wopreview.WOPreviewDto
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.flow.Flow

//================================================================================
// 工作预览: requests
//================================================================================

/** 工作类型 (work lines) of the filter. */
internal fun requestLineList(): Flow<LineDto> = simpleRequest { ServiceFactory.apiService.lineTypeList() }

/** One page of the preview; the tab's type picks planned work or patrol plans. */
internal fun requestWorkPreview(fragment: BaseWorkPreviewWOFragment, req: ReqWOPreview): Flow<WOPreviewDto> {
    val isPatrol = fragment.getWOType() == BaseWorkPreviewWOFragment.TYPE_PATROL
    return simpleRequest {
        val api = ServiceFactory.apiService
        if (isPatrol) api.workPreviewPatrol(req) else api.workPreviewPlan(req)
    }
}

//================================================================================
// 工作预览: failures
//================================================================================

/** The line list failed: drop the loading dialog and say why. */
internal fun BaseWorkPreviewWOFragment.showFilterCatch(e: Throwable) {
    mLoadAction.hide()
    toastMessage(e.message ?: "服务异常")
}

/** A page failed: the list shows the error and the month header falls back. */
internal fun BaseWorkPreviewWOFragment.loadDataCatch(e: Throwable) {
    onCaughtException(e)
    checkAdapterData()
}
