/*
 * Loads pages of property rectification work orders, binds their rows and routes item clicks. The
 * load runs the request on the IO dispatcher and hands the result to RectifyListCollector, while a
 * thrown exception goes straight to onResultError.
 */
package com.cyratix.fishing.ui.fragment.wo.list.rectify

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.helper.net.WORequest
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.wo.list.handle.bindPropertyHandleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 物业整改：列表拉取——获取【整改工单】列表
 */
fun BaseListFragment<*, WOPropertyHandleListInfo>.loadPropertyRectifyList(
    reset: Boolean, type: Int, filter: List<ReqPageQuery>
): Job = lifecycleScope.launch {

    // The page number comes from getPageNO(reset), and the caller's filter queries are attached to
    // the same request.
    val page = ReqPage(
        ReqPageInfo(getPageNO(reset), pageSize), filter
    )

    // The flow emits a single response, so the collector runs at most once per load.
    flow { emit(WORequest.propertyRectifyList(type, page)) }
        .flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch { this@loadPropertyRectifyList.onResultError(it.message) }
        .collect(RectifyListCollector(this@loadPropertyRectifyList, reset))
}

/**
 * 物业整改：items
 */
fun bindPropertyRectifyItem(holder: BaseViewHolder, item: WOPropertyHandleListInfo) {
    // A lambda that always yields an empty string is passed as the third argument, and the rest of
    // the binding is shared with the handle list.
    bindPropertyHandleItem(holder, item) { "" }
}

/**
 * The work-order type decides the boolean flag passed to toTransInfo: it is true only when type is
 * 1.
 */
fun BaseFragment<*>.bindPropertyRectifyItemClick(type: Int, adapter: BaseQuickAdapter<WOPropertyHandleListInfo, BaseViewHolder>, position: Int) {
    // Position indexes adapter.data directly, so it must be a valid index into the adapter's
    // current data.
    redirectWOHandle(adapter.data[position].toTransInfo(type == 1, "unqualified_rectification_flow"))
}
