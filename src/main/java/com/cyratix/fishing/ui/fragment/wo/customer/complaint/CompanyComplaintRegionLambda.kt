/*
 * Runs with a fetched user organization: with no value it shows a missing-customer toast;
 * otherwise it loads the value's children into the region picker as name and id items and opens
 * the picker's dialog.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgDto
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.app.toastMessage

internal class CompanyComplaintRegionLambda(
    private val fragment: WoCustomerCompanyComplaintEditFragment,
) : Function1<PgUserOrgDto, Unit> {

    override fun invoke(it: PgUserOrgDto) {
        val value = it.value
        if (value == null) {
            toastMessage("未获取到客户信息")
        } else {
            // When children is null the picker's list is left as it was, yet the dialog below
            // still opens.
            value.children?.map { bean -> SelectItem(bean.name, bean.id) }?.let { data ->
                fragment.mBinding.vRegion.resetDataList(data)
            }
            fragment.mBinding.vRegion.showDialog()
        }
    }
}
