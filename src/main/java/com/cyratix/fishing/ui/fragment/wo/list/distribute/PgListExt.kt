/*
 * Shared helpers that let the work-order list tab and its search screen load, draw and open the
 * same paged WOPgListInfo rows. loadPgList builds a ReqPage from the page number, the page size
 * and the given query filters. It runs the request on the IO dispatcher inside the fragment's
 * lifecycleScope and sends each result to addData or onResultError. bindPgItem fills one row view,
 * and bindPgItemClick opens the tapped row.
 */
package com.cyratix.fishing.ui.fragment.wo.list.distribute

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPgListInfo
import com.cyratix.fishing.databinding.ItemWoPgListBinding
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.wo.getPgContainerStatus
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.helper.net.WORequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/*** 加载派工单列表数据 */
fun BaseListFragment<*, WOPgListInfo>.loadPgList(reset: Boolean, type: Int, filter: List<ReqPageQuery>): Job = lifecycleScope.launch {
    // Inside run, this is the built ReqPage, so the request carries the page info and filters
    // along with type.
    val s1 = ReqPage(ReqPageInfo(getPageNO(reset), pageSize), filter).run {
        simpleRequest { WORequest.pgList(type, this) }.flowOn(Dispatchers.IO).composeDeny(true)
    }.catch { onResultError(it.message ?: "") }
    s1.collect {
        if (it.state) {
            // A successful result with a null value or null rows still calls addData with an empty
            // list, passing reset through.
            addData(reset, it.value?.rows ?: listOf())
        } else {
            onResultError(it.message)
        }
    }
}

/*** 绑定派工单 */
fun bindPgItem(holder: BaseViewHolder, item: WOPgListInfo) {
    val binding = ItemWoPgListBinding.bind(holder.itemView)
    binding.run {
        txtNum.setNumString(item.f_ORDER_NO.defString())
        txtPeople.setValue(item.f_PROC_NAME.defString())
        txtDesc.setValue(item.f_DESC.defString())
        txtTime.setValue(item.f_CREATE_TIME.defString())
        // The label comes from getStatusName, while the container state is derived separately from
        // f_STATUS.
        vStateContainer.setStateText(item.getStatusName(), item.f_STATUS.getPgContainerStatus())
    }
}

/*** 处理派工单点击事件 */
fun BaseFragment<*>.bindPgItemClick(type: Int, adapter: BaseQuickAdapter<WOPgListInfo, BaseViewHolder>, position: Int) {
    // position must be a valid index into adapter.data, or this lookup throws.
    val info = adapter.data[position]
    // Only type 1 passes true to toTransInfo; every other type passes false.
    redirectWOHandle(info.toTransInfo(type == 1))
}
