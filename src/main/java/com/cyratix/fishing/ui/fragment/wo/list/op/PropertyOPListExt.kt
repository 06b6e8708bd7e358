/*
 * Extension helpers for a paged list of property work orders: loading a page, binding a row and
 * opening the tapped item. loadPropertyOPList builds a ReqOPList from the fragment's paging state,
 * runs propertyOPListRequest on IO, and passes rows or errors back through addData and
 * onResultError. bindPropertyOPItem and bindPropertyOPItemClick each act on a single adapter row.
 */
package com.cyratix.fishing.ui.fragment.wo.list.op

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.wo.ReqOPList
import com.cyratix.fishing.bean.result.wo.WOPropertyOPListInfo
import com.cyratix.fishing.databinding.ItemWoPropertyRegularListBinding
import com.cyratix.fishing.helper.app.AppInfo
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

fun BaseListFragment<*, WOPropertyOPListInfo>.loadPropertyOPList(reset: Boolean, type: Int, searchValue: String = "", patrolPointId: String = ""): Job {
    // When there is no user info, the request is sent with an empty userId instead of being
    // skipped.
    val userId = AppInfo.userInfo?.userId ?: ""
    // The returned Job lets callers cancel a load, and lifecycleScope also cancels it along with
    // the fragment's lifecycle.
    return lifecycleScope.launch {
        // getPageNO(reset) picks the page, and blank searchValue and patrolPointId pass through
        // emptyToNull before they are sent.
        propertyOPListRequest(type, ReqOPList(
            getPageNO(reset), pageSize,
            userId,
            searchValue.emptyToNull(), patrolPointId.emptyToNull()
        ))
            .flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch { onResultError(it.message) }
            .collect {
                // A successful response with no value or no rows still reaches addData, with an
                // empty list.
                if (it.state) addData(reset, it.value?.rows ?: emptyList())
                else onResultError(it.message)
            }
    }
}

fun bindPropertyOPItem(holder: BaseViewHolder, item: WOPropertyOPListInfo) {
    ItemWoPropertyRegularListBinding.bind(holder.itemView).apply {
        txtTitle.setNumString(item.f_inspection_work_plan_name.defString())
        txtNum.setValue(item.f_plan_work_order_code.defString())
        txtTime.setValue(item.f_creation_date.defFmt())

        // A null state code falls back to 0 and is then turned into a string for
        // getPgContainerStatus, so a missing state gets the same styling as code 0.
        vStateContainer.setStateText(item.f_plan_work_order_state_name.defString(), (item.f_plan_work_order_state ?: 0).toString().getPgContainerStatus())
    }
}

fun BaseFragment<*>.bindPropertyOPItemClick(type: Int, adapter: BaseQuickAdapter<WOPropertyOPListInfo, BaseViewHolder>, position: Int) {
    // position must be a valid index into adapter.data; the item is converted with a flag that is
    // true only when type is 1, plus the fixed tag "zyxcgd".
    adapter.data[position].apply {
        redirectWOHandle(toTransInfo(type == 1, "zyxcgd"))
    }
}
