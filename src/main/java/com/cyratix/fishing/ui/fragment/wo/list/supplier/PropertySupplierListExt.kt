/*
 * Loads pages of supplier work-order rows for a list fragment and binds and routes single rows.
 * The loader builds a page request from the fragment's paging state and the caller's filter, runs
 * it on the IO dispatcher, and hands the rows to addData or the failure to onResultError.
 */
package com.cyratix.fishing.ui.fragment.wo.list.supplier

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.wo.list.handle.bindPropertyHandleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs in the fragment's lifecycleScope, so the load is cancelled with the fragment; the same
 * reset flag picks the page number and is passed to addData.
 */
fun BaseListFragment<*, WOPropertyHandleListInfo>.loadPropertySupplierList(reset: Boolean, type: Int, filter: List<ReqPageQuery>) = lifecycleScope.launch {
    val params = ReqPage(
        pageBean = ReqPageInfo(
            getPageNO(reset),
            getPageSize(),
        ),
        querys = filter
    )

    flow {
        emit(propertySupplierRequest(type = type, req = params))
    }.flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch { onResultError(it.message) }
        .collect { resData ->
            if (resData.state) {
                // A successful response with no value or no rows still reaches addData, as an
                // empty list.
                val list = resData.value?.rows ?: emptyList()
                addData(reset, list)
            } else {
                onResultError(resData.message)
            }
        }
}

fun BaseViewHolder.bindPropertySupplierItem(item: WOPropertyHandleListInfo) {
    bindPropertyHandleItem(this, item) { "" }
}

fun BaseFragment<*>.bindPropertySupplierItemClick(
    type: Int,
    adapter: BaseQuickAdapter<WOPropertyHandleListInfo, BaseViewHolder>,
    position: Int
) {
    // Only type 1 opens the record as an acceptance.
    redirectWOHandle(adapter.data[position].toTransInfo(
        isAcceptance = type == 1,
        fromCode = "supplier_disqualification_flow",
    ))
}
