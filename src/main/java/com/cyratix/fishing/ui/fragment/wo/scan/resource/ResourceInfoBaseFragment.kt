/*
 * Shows one resource's info in three groups of rows. initView reads the resource id, and loadData
 * fetches the resource via loadViewLogicInfo, bound to the loading view, whose retry reruns
 * loadData. showInfo fills the base, asset and space rows through the row helper. A null result
 * hides the container and shows the empty view instead.
 */
package com.cyratix.fishing.ui.fragment.wo.scan.resource

import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.bean.result.wo.OrderResourceInfo
import com.cyratix.fishing.databinding.FragmentResouceInfoBaseBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.loadViewLogicInfo
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.widget.form.FormItem
import com.torravik.common.ext.show

/**
 * 资源基础信息: base, asset and space rows of one resource; its id comes under "data".
 */
class ResourceInfoBaseFragment : BaseFragment<FragmentResouceInfoBaseBinding>() {

    /**
     * Kept so a retry reruns the request for the same id; it is empty if the argument was missing.
     */
    private var mId = ""

    override fun initBinding(container: ViewGroup?): FragmentResouceInfoBaseBinding =
        FragmentResouceInfoBaseBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        mId = arguments?.getString("data").orEmpty()
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    private fun loadData() {
        loadViewLogicInfo({ ServiceFactory.woApiService.orderResource(mId) }, mBinding.mLoadingView) {
            showInfo(it)
        }
    }

    /**
     * Sets a row's title and its value, with the value passed through defString so a null field
     * still gives the row a string.
     */
    private fun FormItem.row(title: String, value: String?) {
        setTitle(title)
        setValue(value.defString())
    }

    private fun showInfo(info: OrderResourceInfo?) {
        mBinding.vContainer.show(info != null)
        mBinding.vEmpty.show(info == null)
        // Stops here on null so no row is filled from a missing result.
        info ?: return
        mBinding.run {
            // 基础信息
            txtBase1.row("资源名称", info.resourceName)
            txtBase2.row("资源编码", info.resourceCode)
            txtBase3.row("资源类型", info.resourceTypeName)
            txtBase4.row("所属项目", info.projectName)
            txtBase5.row("专业条线", info.lineName)
            // 资产信息
            txtFund1.row("品牌", info.brand)
            txtFund2.row("规格型号", info.model)
            txtFund3.row("供应商", info.supplier)
            txtFund4.row("启用日期", info.enableDate)
            txtFund5.row("使用状态", info.useStatusName)
            // 空间信息
            txtSpace1.row("楼栋", info.buildingName)
            txtSpace2.row("楼层", info.floorName)
            txtSpace3.row("房间", info.roomName)
            txtSpace4.row("位置", info.location)
            txtSpace5.row("负责人", info.chargeUserName)
            txtSpace6.row("备注", info.remark)
        }
    }
}
