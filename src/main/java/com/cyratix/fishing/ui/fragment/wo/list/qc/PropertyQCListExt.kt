/*
 * List loading and item clicks for quality-check orders, shared by the tab list and its search
 * screen. loadPropertyQCList builds a page request from the base's page number and size, fetches
 * on IO, and passes rows or errors back to the same list fragment. It returns the Job so a caller
 * can cancel a load that is still running.
 */
package com.cyratix.fishing.ui.fragment.wo.list.qc

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPropertyRegularListInfo
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/*** 加载品质检查工单列表, 行与定期工作同构 */
fun BaseListFragment<*, WOPropertyRegularListInfo>.loadPropertyQCList(
    reset: Boolean, type: Int, filter: List<ReqPageQuery>
): Job = lifecycleScope.launch {
    val page = ReqPage(ReqPageInfo(getPageNO(reset), pageSize), filter)
    flow {
        val result = ServiceFactory.woApiService.propertyQCList(type, page)
        if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
        emit(result)
    }.flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch { onResultError(it.message) }
        .collect {
            // A null value is added as an empty page.
            if (it.state) addData(reset, it.value?.rows ?: listOf())
            else onResultError(it.message)
        }
}

/*** 打开品质检查详情, 待处理页签可编辑 */
fun BaseFragment<*>.bindPropertyQCItemClick(
    type: Int, adapter: BaseQuickAdapter<WOPropertyRegularListInfo, BaseViewHolder>, position: Int
) {
    // Example: type 1 passes true to toTransInfo and any other type passes false; the order code
    // string goes along unchanged.
    redirectWOHandle(adapter.data[position].toTransInfo(type == 1, "pzjcgd"))
}
