/*
 * Shared helpers for the regular-maintenance work-order lists: paged loading, item binding and
 * item-click navigation. The load builds a request from the current user and optional filters,
 * runs it on the IO dispatcher, and hands rows or error messages back to the calling list
 * fragment. The list and search screens can both call these helpers.
 */
package com.cyratix.fishing.ui.fragment.wo.list.regular

import androidx.lifecycle.lifecycleScope

import com.cyratix.fishing.bean.request.wo.ReqRegularList
import com.cyratix.fishing.bean.result.wo.WOPropertyRegularListInfo
import com.cyratix.fishing.databinding.ItemWoPropertyRegularListBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.const_.OrderStatus
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defFmt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.emptyToNull
import com.cyratix.fishing.helper.logicExt.wo.getPgContainerStatus
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 描述 待运营/办结工单
 */
fun BaseListFragment<*, WOPropertyRegularListInfo>.loadPropertyRegularList(
    reset: Boolean, type: Int, txCode: String = "", status: String = "",
    searchValue: String = "", resourceId: String = "",
): Job {
    // With no logged-in user the request is still sent, using an empty id.
    val userId = AppInfo.userInfo?.userId ?: ""

    // The load runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle is
    // destroyed; the returned Job lets callers cancel it earlier.
    return lifecycleScope.launch {
        // Each optional filter goes through emptyToNull, so the default empty strings are not sent
        // as real filter values.
        val req = ReqRegularList(
            getPageNO(reset),
            pageSize,

            userId,
            txCode.emptyToNull(),
            status.emptyToNull(),
            searchValue.emptyToNull(),
            resourceId.emptyToNull(),
        )

        // flowOn moves only the upstream request onto Dispatchers.IO, while collection stays on
        // the launching context; a thrown error reaches onResultError with an empty string if it
        // has no message.
        propertyRegularRequest(type, req)
            .flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch { onResultError(it.message ?: "") }
            .collect {
                if (it.state) {
                    // A successful result with null value or rows still calls addData with an
                    // empty list, so the list learns that this page is empty.
                    addData(reset, it.value?.rows ?: listOf())

                } else {
                    onResultError(it.message)
                }
            }
    }
}

fun bindPropertyRegularItem(holder: BaseViewHolder, item: WOPropertyRegularListInfo) {
    val binding = ItemWoPropertyRegularListBinding.bind(holder.itemView).apply {
        txtTitle.setNumString(item.F_WP_NAME.defString())
        txtNum.setValue(item.F_ORDER_NO.defString())
        txtTime.setValue(item.F_CREATE_TIME.defFmt())
        // A null status becomes an empty string for the label lookup, but the raw nullable value
        // goes to getPgContainerStatus.
        vStateContainer.setStateText(
            OrderStatus.getTypeStatus(item.F_STATUS ?: "").name,
            item.F_STATUS.getPgContainerStatus()
        )
    }
}

fun BaseFragment<*>.bindPropertyRegularItemClick(
    type: Int, adapter: BaseQuickAdapter<WOPropertyRegularListInfo, BaseViewHolder>, position: Int) {

    // The row is read by position from the adapter's backing data, and type == 1 becomes the
    // boolean passed to toTransInfo along with the fixed key.
    adapter.data[position].run {
        redirectWOHandle(
            toTransInfo(type == 1, "zyjhgd"))
    }
}
