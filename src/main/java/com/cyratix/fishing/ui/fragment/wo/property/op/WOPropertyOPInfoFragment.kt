/*
 * Shows a patrol work order from the ApprovalDetailInfo the base fragment loads: header rows, the
 * order state, and a list of patrol points with sign-in time and photo. When mTransInfo.editAble
 * is set, a handling-result form appears, and its submit sends handle_result through submitOrder.
 * The delay, close and forward buttons go to the base handlers, and existing delay or close
 * approvals are shown when the detail carries them.
 */
package com.cyratix.fishing.ui.fragment.wo.property.op

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.InspectionWorkOrderFlowNode
import com.cyratix.fishing.databinding.FragmentWoPropertyOpInfoBinding
import com.cyratix.fishing.databinding.ItemWoOpPatrolBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment
import com.cyratix.fishing.ui.fragment.wo.common.WOFormRow
import com.cyratix.fishing.ui.fragment.wo.common.showFormRows
import com.cyratix.fishing.widget.load.DefLoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show

/**
 * 秩序巡更: the patrol order, its patrol points with their sign-in state and, while on the
 * user's to-do list, the handling result with delay, close and forward.
 */
class WOPropertyOPInfoFragment : BaseWOApproveFragment<FragmentWoPropertyOpInfoBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentWoPropertyOpInfoBinding =
        FragmentWoPropertyOpInfoBinding.inflate(layoutInflater, container, false)

    override fun getLoadingView(): DefLoadingView = mBinding.mLoadingView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("秩序巡更")
        // Of the submit bar's four callbacks, only submit is local; delay, close and forward use
        // the base fragment's handlers.
        mBinding.vContainerSubmit.registerCallback { submit() }
        mBinding.vContainerSubmit.onDelayClick { handleDelay() }
        mBinding.vContainerSubmit.onCloseClick { handleClose() }
        mBinding.vContainerSubmit.onForwardClick { handleForward() }
    }

    override fun handleResult(info: ApprovalDetailInfo?) {
        info ?: return
        mBinding.headRecycler.showFormRows(
            listOf(
                WOFormRow("工单编号", info.f_plan_work_order_code),
                WOFormRow("巡更计划", info.f_inspection_work_plan_name),
                WOFormRow("所属项目", info.u_project),
                WOFormRow("执行人", info.f_executor_name),
                WOFormRow("开始时间", info.f_start_time),
                WOFormRow("结束时间", info.f_end_time),
            )
        )
        mBinding.txtOrderState.text = info.f_plan_work_order_state_name.defString()

        val nodes = info.patrolNodes.orEmpty()
        // With no patrol nodes the section is hidden, but the list is still bound, with an empty
        // adapter.
        mBinding.vItemPatrolContainer.show(nodes.isNotEmpty())
        showPatrolNodes(nodes)
        // the check-node and result sections belong to the sign-in flow
        mBinding.vItemNodeContainer.show(false)
        mBinding.vResultContainer.show(false)

        val editable = mTransInfo.editAble
        mBinding.vForm.show(editable)
        mBinding.vContainerSubmit.show(editable)
        // Delay, close and forward are all offered while the order is editable.
        if (editable) mBinding.vContainerSubmit.showActionBtn(true, true, true)
        // Each approval section appears only when the detail carries that approval; bindContent
        // receives the value even when it is null.
        mBinding.vCloseContainer.show(info.approvalClose != null)
        mBinding.vCloseContainer.bindContent(info.approvalClose)
        mBinding.vDelayContainer.show(info.approvalDelay != null)
        mBinding.vDelayContainer.bindContent(info.approvalDelay)
    }

    private fun showPatrolNodes(nodes: List<InspectionWorkOrderFlowNode>) {
        mBinding.recyclerPatrol.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerPatrol.isNestedScrollingEnabled = false
        mBinding.recyclerPatrol.adapter = object : BaseQuickAdapter<InspectionWorkOrderFlowNode, BaseViewHolder>(
            R.layout.item_wo_op_patrol, nodes.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: InspectionWorkOrderFlowNode) {
                val binding = ItemWoOpPatrolBinding.bind(holder.itemView)
                // Numbering follows the row position, so the first node reads 巡更点1.
                binding.txtTitle.text = "巡更点${holder.bindingAdapterPosition + 1}"
                binding.txtName.setValue(item.F_WK_NODE?.toString().defString())
                binding.txtDesc.setValue(item.F_WK_CONTENT?.toString().defString())
                // Any non-blank sign_time counts as signed and is shown after 已签到.
                val signed = item.sign_time?.toString().isNullOrBlank().not()
                binding.txtSignDecorate.text = if (signed) "已签到 ${item.sign_time}" else "未签到"
                // Signing is not offered from this screen.
                binding.btnSign.show(false)
                val pic = item.pic_url?.toString()
                binding.imgItem.show(!pic.isNullOrBlank())
                // pic_url may already be array text starting with "[" or a single bare value; a
                // bare value such as a.jpg is wrapped into ["a.jpg"], so initImage always gets
                // array text.
                if (!pic.isNullOrBlank()) binding.imgItem.initImage(if (pic.startsWith("[")) pic else "[\"$pic\"]")
            }
        }
    }

    private fun submit() {
        val result = mBinding.txtHandleResult.getInputValue()
        // A blank result stops here with a toast, and nothing is sent.
        if (result.isBlank()) {
            toastMessage("请输入处理结果")
            return
        }
        submitOrder(mapOf("handle_result" to result))
    }
}
