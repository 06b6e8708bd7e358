/*
 * Shared helpers for property handle list screens: a loader that fetches one page and hands it to
 * PropertyHandleListCollector, a binder that fills one list row, and a click handler that opens
 * the tapped item. The loader runs in the fragment's lifecycleScope, so it is tied to that
 * lifecycle.
 */
package com.cyratix.fishing.ui.fragment.wo.list.handle

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
import com.cyratix.fishing.databinding.ItemWoPropertyHandleListBinding
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.wo.getPropertyHandleContainerStatus
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.helper.net.WORequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun BaseListFragment<*, WOPropertyHandleListInfo>.loadPropertyHandleList(
    reset: Boolean, type: Int, filter: List<ReqPageQuery>
) = lifecycleScope.launch {
    // getPageNO(reset) chooses the page number, and the filter queries are sent along with the
    // page info.
    val page = ReqPage(ReqPageInfo(getPageNO(reset), pageSize), filter)
    // The request runs on Dispatchers.IO, and a thrown exception is reported through onResultError
    // instead of reaching the collector.
    flow { emit(WORequest.propertyHandleList(type, page)) }.flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch { onResultError(it.message) }
        .collect(PropertyHandleListCollector(this@loadPropertyHandleList, reset))
}

fun bindPropertyHandleItem(
    holder: BaseViewHolder, item: WOPropertyHandleListInfo,
    describeAction: (WOPropertyHandleListInfo) -> String = { "" }
) {
    val binding = ItemWoPropertyHandleListBinding.bind(holder.itemView)
    binding.txtNum.setNumString(item.code.defString())
    binding.txtPeopleCheck.setValue(item.check_user_name.defString())
    binding.txtPeopleToCheck.setValue(item.checked_user_name.defString())
    binding.txtDesc.setValue(describeAction(item).defString())
    binding.txtTime.setValue(item.create_time.defString())
    // The status code is mapped to a container status for the badge's look, while its text comes
    // from the status name.
    binding.vStateContainer.setStateText(item.handle_status_name.defString(), item.handle_status.getPropertyHandleContainerStatus())
}

fun BaseFragment<*>.bindPropertyHandleItemClick(
    type: Int,
    adapter: BaseQuickAdapter<WOPropertyHandleListInfo, BaseViewHolder>, position: Int
) {
    // Type 1 becomes the Boolean passed to toTransInfo before redirecting.
    redirectWOHandle(adapter.data[position].toTransInfo(type == 1))
}
