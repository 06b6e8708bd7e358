/*
 * Helpers for the customer complaint list. loadCustomerComplainList starts a paged request in the
 * fragment's lifecycle scope. Load errors go to CustomerComplainLoadError and results go to
 * CustomerComplainCollector. bindCustomerComplainItem fills one row. bindCustomerComplainItemClick
 * opens the handling page, with a flow key that depends on customer type.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.CustomerComplain
import com.cyratix.fishing.databinding.ItemWoCustomerInquiryListBinding
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.home.orgSpecifType
import com.cyratix.fishing.helper.logicExt.wo.getComplainStatus
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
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

/**
 * reset picks the page number through getPageNO and tells the collector how to add the rows; type
 * is sent as status and filter as querys. The returned Job lets the caller cancel the load.
 */
fun BaseListFragment<*, CustomerComplain>.loadCustomerComplainList(
    reset: Boolean,
    type: Int,
    filter: List<ReqPageQuery>,
): Job {
    return lifecycleScope.launch {

        // Because catch comes after flowOn and composeDeny, it catches errors from those upstream
        // steps but not errors thrown inside the collector.
        flow(
            CustomerComplainSimpleRequest(
                status = type,
                filter = ReqPage(
                    pageBean = ReqPageInfo(
                        getPageNO(reset),
                        pageSize
                    ),
                    querys = filter
                )
            )
        ).flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch(CustomerComplainLoadError(this@loadCustomerComplainList))
            .collect(CustomerComplainCollector(this@loadCustomerComplainList, reset))
    }
}

fun bindCustomerComplainItem(holder: BaseViewHolder, item: CustomerComplain) {
    val binding = ItemWoCustomerInquiryListBinding.bind(holder.itemView)
    binding.txtNum.setNumString(item.F_ts_code.defString())
    // Only night_service equal to "1" shows the night icon; any other value, including null, shows
    // the day icon.
    if ("1" == item.night_service) {
        binding.txtNum.setImage(R.mipmap.repair_night)
    } else {
        binding.txtNum.setImage(R.mipmap.repair_day)
    }
    val txtPeople = binding.txtPeople
    txtPeople.setTitle("投诉人")
    // anonymous complaints hide the complainant
    if (item.anonymous == 0) {
        txtPeople.setValue(item.F_ts_user.defString())
    } else {
        txtPeople.setValue("")
    }
    val txtBuild = binding.txtBuild
    // The "ifm" organisation check takes priority over customer_type, so those rows always show
    // the workplace name.
    if (orgSpecifType() == "ifm") {
        txtBuild.setTitle("职场名称")
        binding.txtBuild.setValue(item.job_market_name.defString())
    } else if (item.customer_type == "1") {
        txtBuild.setTitle("房产")
        // As with the complainant, any anonymous value other than 0 blanks the field.
        if (item.anonymous == 0) {
            binding.txtBuild.setValue(item.building_name.defString() + " " + item.house_code.defString())
        } else {
            binding.txtBuild.setValue("")
        }
    } else {
        txtBuild.setTitle("公司名称")
        binding.txtBuild.setValue(item.b_customer.defString())
    }
    binding.txtTime.setValue(item.F_ts_time.defString())
    // The colour style comes from getComplainStatus on F_state, while the label is the
    // F_state_name text.
    binding.vStateContainer.setStateText(item.F_state_name.defString(), getComplainStatus(item.F_state))
}

/**
 * Reads the tapped complaint by position, turns type into a flag (true only when type is 1), and
 * passes that with a flow key to redirectWOHandle.
 */
fun BaseFragment<*>.bindCustomerComplainItemClick(
    type: Int,
    adapter: BaseQuickAdapter<CustomerComplain, BaseViewHolder>,
    position: Int,
) {
    val complain = adapter.data[position]
    val isTypeOne = type == 1
    // customer_type "1" uses customer_complain_flow, and every other value uses
    // customer_company_complain_flow, which matches the property-versus-company split in
    // bindCustomerComplainItem.
    if (complain.customer_type == "1") {
        redirectWOHandle(complain.toTransInfo(isTypeOne, "customer_complain_flow"))
    } else {
        redirectWOHandle(complain.toTransInfo(isTypeOne, "customer_company_complain_flow"))
    }
}
