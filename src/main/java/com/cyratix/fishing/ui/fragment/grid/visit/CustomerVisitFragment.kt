/*
 * Shows the house chosen before this screen and its residents, then offers four follow-up actions
 * in a two-column grid. mTransHouse and mHouseUser come from BaseHouseChooseBackFragment, and
 * onInitOk, which that base class drives, reads them. The adapter receives this fragment and the
 * labels of mActions. onActionClick takes a grid position that follows the order of mActions.
 * Every target screen opens in FragmentContainerActivity with its argument under "data".
 */
package com.cyratix.fishing.ui.fragment.grid.visit

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.grid.GridItem
import com.cyratix.fishing.bean.transfer.TransferCustomerVisit
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.databinding.FragmentCustomerVisitBinding
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.grid.BaseHouseChooseBackFragment
import com.cyratix.fishing.ui.fragment.grid.customer.CustomerManageFragment
import com.cyratix.fishing.ui.fragment.grid.detail.GridDetailFragment
import com.cyratix.fishing.ui.fragment.wo.customer.complaint.WoCustomerComplaintEditFragment
import com.cyratix.fishing.ui.fragment.wo.customer.repair.WoCustomerRepairEditFragment
import com.cyratix.fishing.widget.load.DefLoadingView

/**
 * 新增拜访: the house picked in the chooser (TransHouseInfo under "data"), its residents, and what
 * the visit goes on to: the residents' records, the house detail (tags, orders, visits), or a
 * repair or complaint form for the house (TransferCustomerVisit).
 */
class CustomerVisitFragment : BaseHouseChooseBackFragment<FragmentCustomerVisitBinding>() {

    /**
     * The order matters: onActionClick branches on index 0, then 1, and treats any other index as
     * repair (2) or complaint. Reordering or inserting labels changes which screen each label
     * opens.
     */
    private val mActions = listOf("住户管理", "房产详情", "客户报修", "客户投诉")

    override val mLoadingView: DefLoadingView
        get() = mBinding.mLoadingView

    override fun initBinding(container: ViewGroup?): FragmentCustomerVisitBinding =
        FragmentCustomerVisitBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("新增拜访")
        super.initView(savedInstanceState)
    }

    override fun onInitOk() {
        // Example: residents A and B give "A、B". No residents, or a single resident with no name,
        // give a blank string and so show 暂无住户.
        val residents = mHouseUser.joinToString("、") { it.ownerName.orEmpty() }.ifBlank { "暂无住户" }
        mBinding.txtPlace.text = "${mTransHouse.houseDescription}\n$residents"
        // The same span goes to the grid layout manager and to the adapter, together with
        // common_space in pixels. Changing this one value keeps the two in step.
        val span = 2
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), span)
        mBinding.recyclerView.adapter = CustomerVisitAdapter(span, resources.getDimensionPixelSize(R.dimen.common_space), this)
            .apply { setList(mActions) }
    }

    /**
     * Position 0 opens resident management with the whole house. Position 1 opens the grid detail
     * with a GridItem built from the house. Any other position opens a work-order form.
     */
    fun onActionClick(position: Int) {
        val house = mTransHouse
        if (position == 0) {
            startAct<FragmentContainerActivity>(CustomerManageFragment::class.java, bundleOf("data" to house))
        } else if (position == 1) {
            // The GridItem constructor is positional, so these four house fields must stay in its
            // parameter order.
            val item = GridItem(house.houseId, house.houseCode, house.buildingId, house.buildingName)
            startAct<FragmentContainerActivity>(GridDetailFragment::class.java, bundleOf("data" to item))
        } else {
            // The org is the first identity flagged chosen. With no user info, or with no chosen
            // identity, the org id and name are sent as empty strings.
            val org = AppInfo.getUserInfo()?.userIdentityList?.firstOrNull { it.chooseFlag }
            val visit = TransferCustomerVisit(org?.orgId.orEmpty(), org?.orgName.orEmpty(), house.buildingId, house.buildingName, house.houseId, house.houseCode)
            // Position 3 opens the complaint form, and so would any index above 3.
            val form = if (position == 2) WoCustomerRepairEditFragment::class.java else WoCustomerComplaintEditFragment::class.java
            startAct<FragmentContainerActivity>(form, bundleOf("data" to visit))
        }
    }
}
