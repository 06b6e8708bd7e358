/*
 * Helpers for the customer inquiry work-order list: loading one page, binding a row, and opening a
 * tapped row. The loader runs inside a list fragment's lifecycleScope and returns its Job, so the
 * caller can cancel a stale request. The bind and click helpers are meant for the fragment's
 * adapter callbacks.
 */
package com.cyratix.fishing.ui.fragment.wo.list.inquiry

import androidx.lifecycle.lifecycleScope

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.CustomerComplain
import com.cyratix.fishing.databinding.ItemWoCustomerInquiryListBinding
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.wo.getComplainStatus
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.helper.net.WORequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun BaseListFragment<*, CustomerComplain>.loadCustomerInquiryList(reset: Boolean, type: Int, filter: List<ReqPageQuery>): Job {
    return lifecycleScope.launch {
        // The page number depends on reset, so a reset asks for the first page again rather than
        // the next one.
        val reqPage = ReqPage(ReqPageInfo(getPageNO(reset), getPageSize()), filter)
        // The request runs on the IO dispatcher, and exceptions go to the shared inquiry error
        // handler instead of reaching the collector.
        flow { emit(WORequest.customerInquiryList(type, reqPage)) }.flowOn(Dispatchers.IO).composeDeny(true).catch(customerInquiryErrorHandler(this@loadCustomerInquiryList)).collect {
            if (it.state) {
                // A successful reply with no value or no rows still calls addData, passing an
                // empty list.
                addData(reset, it.value?.rows ?: emptyList())
            } else {
                onResultError(it.message)
            }
        }
    }
}

fun bindCustomerInquiryItem(holder: BaseViewHolder, item: CustomerComplain) {
    val viewBinding = ItemWoCustomerInquiryListBinding.bind(holder.itemView)
    viewBinding.txtNum.setNumString(item.wx_code.defString())
    // Only the exact string "1" shows the night icon. Null or any other value shows the day icon.
    if ("1" == item.night_service) {
        viewBinding.txtNum.setImage(R.mipmap.repair_night)
    } else {
        viewBinding.txtNum.setImage(R.mipmap.repair_day)
    }
    viewBinding.txtPeople.setValue(item.wx_user.defString())
    // Each part falls back through defString separately and is joined with a single space.
    viewBinding.txtBuild.setValue(item.building_name.defString() + " " + item.house_code.defString())
    viewBinding.txtTime.setValue(item.wx_time.defString())
    viewBinding.vStateContainer.setStateText(item.state_name.defString(), item.state.getComplainStatus())
}

fun BaseFragment<*>.bindCustomerInquiryItemClick(
    type: Int,
    adapter: BaseQuickAdapter<CustomerComplain, BaseViewHolder>,
    position: Int
) {
    val item = adapter.data[position]
    // The position must lie within adapter.data. A type of 1 becomes true and any other type
    // becomes false, tagged with the customer_enquiry_flow key.
    redirectWOHandle(item.toTransInfo(type == 1, "customer_enquiry_flow"))
}
