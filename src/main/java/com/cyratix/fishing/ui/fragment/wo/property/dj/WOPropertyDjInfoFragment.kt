/*
 * Shows a finished device point-check read-only. Once the base fragment delivers the
 * ApprovalDetailInfo, handleResult fills the header fields and lists each check item with its
 * type, range, value and normal/abnormal state. Tapping an abnormal item passes a
 * TransPropertyDistribute built from that item to ensurePgAdd; a tap on any other item does
 * nothing.
 */
package com.cyratix.fishing.ui.fragment.wo.property.dj

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.WODjCheckItem
import com.cyratix.fishing.databinding.FragmentWoPropertyDjInfoBinding
import com.cyratix.fishing.databinding.ItemWoPropertyDjInfoBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.wo.ensurePgAdd
import com.cyratix.fishing.bean.transfer.wo.TransPropertyDistribute
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show

/**
 * 设备点检记录 (read only): the checked resource, who checked it and the result of every check
 * item, with the remark and photos.
 */
class WOPropertyDjInfoFragment : BaseWOApproveFragment<FragmentWoPropertyDjInfoBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentWoPropertyDjInfoBinding =
        FragmentWoPropertyDjInfoBinding.inflate(layoutInflater, container, false)

    override fun getLoadingView(): DefLoadingView = mBinding.mLoadingView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("设备点检")
    }

    override fun handleResult(info: ApprovalDetailInfo?) {
        // A null detail leaves the screen as it is.
        info ?: return
        mBinding.run {
            vInfoNum.setValue(info.checkRecordCode.defString())
            vInfoName.setValue(info.checkName.defString())
            vInfoTarget.setValue(info.resourceName.defString())
            vInfoAddr.setValue(info.resourceAddress.defString())
            vInfoProject.setValue(info.massifName.defString())
            vInfoPeople.setValue(info.createName.defString())
            vInfoTime.setValue(info.createTime.defString())
            vProjectRemark.setValue(info.remark.defString())
            // An absent attachment becomes "[]", the same text the editing screen starts its
            // picker with.
            vProjectImg.initImage(info.attachment.defString("[]"))
        }
        mBinding.recyclerProject.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerProject.isNestedScrollingEnabled = false
        mBinding.recyclerProject.adapter = object : BaseQuickAdapter<WODjCheckItem, BaseViewHolder>(
            R.layout.item_wo_property_dj_info, info.djItems.orEmpty().toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: WODjCheckItem) {
                val binding = ItemWoPropertyDjInfoBinding.bind(holder.itemView)
                binding.txtTitle.setValue(item.itemName.defString())
                binding.txtType.setValue(item.itemTypeName.defString())
                // The range row is shown only for items with a non-blank standardRange.
                val hasRange = !item.standardRange.isNullOrBlank()
                binding.vRange.show(hasRange)
                binding.txtRange.setValue(item.standardRange.defString())
                binding.txtResult1.setValue(item.resultValue.defString())
                // Only isUnusual == 1 reads as 异常; 0, null or any other value shows 正常.
                binding.txtResult2.setValue(if (item.isUnusual == 1) "异常" else "正常")
            }
        }.apply {
            // an abnormal item offers a dispatch order to fix it
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // Passes the order's procInstId, a description joining name and value, and the
                // resource name; for example, itemName 温度 with resultValue 85 gives "温度: 85 异常",
                // and missing parts become empty strings.
                if (item.isUnusual == 1) ensurePgAdd(TransPropertyDistribute(
                    mTransInfo.procInstId, "${item.itemName.defString("")}: ${item.resultValue.defString("")} 异常", info.resourceName
                ))
            }
        }
    }
}
