/*
 * Holds the customer repair (客户报修) list logic as extensions for list fragments: a paged load, item
 * binding, click routing and two filter dictionary requests. loadCustomerRepairList launches in
 * the fragment's lifecycleScope and builds the page from getPageNO(reset) and pageSize. It runs
 * the call on Dispatchers.IO and passes rows to addData or errors to onResultError. The returned
 * Job lets the caller cancel a load that is still running.
 */
package com.cyratix.fishing.ui.fragment.wo.list.repair

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.bean.result.wo.CustomerComplain
import com.cyratix.fishing.databinding.ItemWoCustomerInquiryListBinding
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.wo.getComplainStatus
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.helper.net.WORequest
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/*** 加载客户报修列表 */
fun BaseListFragment<*, CustomerComplain>.loadCustomerRepairList(
    reset: Boolean, type: Int, filter: List<ReqPageQuery>
): Job = lifecycleScope.launch {
    // The page number is worked out once, before the flow starts, from whether this load resets
    // the list.
    val page = ReqPage(ReqPageInfo(getPageNO(reset), pageSize), filter)
    flow {
        val result = ServiceFactory.woApiService.customerRepairList(type, page)
        // A no-auth answer is thrown, so catch routes it to onResultError with its message or a
        // fixed text.
        if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
        emit(result)
    }.flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch { onResultError(it.message) }
        .collect {
            // A successful answer with a null value or null rows still calls addData, with an
            // empty list.
            if (it.state) addData(reset, it.value?.rows ?: listOf())
            else onResultError(it.message)
        }
}

/*** 绑定客户报修 */
fun BaseViewHolder.bindCustomerRepairItem(item: CustomerComplain) {
    val binding = ItemWoCustomerInquiryListBinding.bind(itemView)
    binding.txtNum.setNumString(item.bx_code.defString())
    // "1" marks a night service order
    binding.txtNum.setImage(if ("1" == item.night_service) R.mipmap.repair_night else R.mipmap.repair_day)
    binding.txtPeople.setTitle("报修人")
    binding.txtPeople.setValue(item.bx_user.defString())
    binding.txtBuild.setTitle("房产")
    // For example, building "3栋" and house "1201" show as "3栋 1201".
    binding.txtBuild.setValue(item.building_name.defString() + " " + item.house_code.defString())
    binding.txtTime.setValue(item.bx_time.defString())
    // The state text comes from state_name, while the style comes from mapping state through
    // getComplainStatus.
    binding.vStateContainer.setStateText(item.state_name.defString(), item.state.getComplainStatus())
}

/*** 打开客户报修处理页, 待处理页签可编辑 */
fun BaseFragment<*>.bindCustomerRepairItemClick(
    type: Int,
    adapter: BaseQuickAdapter<CustomerComplain, BaseViewHolder>,
    position: Int
) {
    // Editability is true only for tab type 1, and the process key is always customer_repair_flow.
    // The position must be a valid index in adapter.data.
    redirectWOHandle(adapter.data[position].toTransInfo(type == 1, "customer_repair_flow"))
}

/** 筛选: 报修区域 **/
internal suspend fun FlowCollector<DictionaryDto>.simpleRequest1() = emit(WORequest.repairSpecDictionary())

/** 筛选: 工单状态 **/
internal suspend fun FlowCollector<DictionaryDto>.simpleRequest2() = emit(WORequest.repairStatusDictionary())
