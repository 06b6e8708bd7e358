/*
 * Shows one regular-work order from its ApprovalDetailInfo and lets the assignee submit a result
 * with photos. initView inflates the edit form into layEditor before super.initView, then wires
 * the submit, delay, close and forward callbacks and hides the scan button and the third stack.
 * handleResult fills the header, the steps, the result and the delay and close approvals from the
 * loaded details. The edit section, form and button appear only when mTransInfo.editAble is true
 * and no handle_result exists yet. submit uploads the photos, posts the text and files to
 * workOrderSubmit for the order's procKey and task, and calls finishWOAction on success.
 */
package com.cyratix.fishing.ui.fragment.wo.list.regular

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.ComplainSubmit
import com.cyratix.fishing.bean.result.wo.OrderTaskId
import com.cyratix.fishing.databinding.FragmentWopropertyRegularDetailBinding
import com.cyratix.fishing.databinding.FragmentWopropertyRegularDetailEditBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.const_.OrderStatus
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.getApprovalString
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.flow

/**
 * 定期工作详情: the plan order, its work steps, the result, the delay / close approvals and, while
 * on the user's to-do list, the result form (description and photos).
 */
class WoPropertyRegularDetailFragment : BaseWOApproveFragment<FragmentWopropertyRegularDetailBinding>() {

    /**
     * Assigned at the start of initView, so submit and onActivityResult must not run before
     * initView.
     */
    private lateinit var mEditBinding: FragmentWopropertyRegularDetailEditBinding

    override fun initBinding(container: ViewGroup?): FragmentWopropertyRegularDetailBinding =
        FragmentWopropertyRegularDetailBinding.inflate(layoutInflater, container, false)

    override fun getLoadingView(): DefLoadingView = mBinding.loading

    override fun initView(savedInstanceState: Bundle?) {
        // attachToParent is true, so the form is added to layEditor at once, and its views exist
        // before the base setup runs.
        mEditBinding = FragmentWopropertyRegularDetailEditBinding.inflate(
            LayoutInflater.from(requireContext()), mBinding.layEditor, true
        )
        super.initView(savedInstanceState)
        showTitle("定期工作")
        // The picker starts from "[]", meaning no images. onActivityResult below hands results
        // back to it.
        mEditBinding.editSelect.initImage(REQ_IMG, 6, "[]") { this }
        mBinding.btnSubmit.registerCallback { submit() }
        mBinding.btnSubmit.onDelayClick { handleDelay() }
        mBinding.btnSubmit.onCloseClick { handleClose() }
        mBinding.btnSubmit.onForwardClick { handleForward() }
        // sign-in by scan belongs to the patrol flow
        mBinding.btnScan.show(false)
        mBinding.stack3.show(false)
        mBinding.stack3List.show(false)
    }

    override fun handleResult(info: ApprovalDetailInfo?) {
        info ?: return
        mBinding.stack01.apply {
            setTitle("基本信息")
            setRows(
                listOf(
                    "工单编号" to info.F_ORDER_NO,
                    "工作计划" to info.F_WP_NAME,
                    "专业" to info.F_LINE_NAME,
                    "资源" to info.F_RESOURCE_NAME,
                    "所属项目" to info.F_PROJECT_NAME,
                    "工单状态" to OrderStatus.getTypeStatus(info.F_STATUS ?: "").name,
                    "创建时间" to info.F_CREATE_TIME,
                    "要求完成时间" to info.F_DEADLINE,
                )
            )
        }
        showSteps(info.F_WORK_CONTENT)

        // A null, empty or whitespace-only handle_result counts as not handled, which keeps the
        // form open.
        val handled = !info.handle_result.isNullOrBlank()
        mBinding.stackResult.show(handled)
        mBinding.stackResult.setTitle("处理结果")
        // Rows and images are set even while the section is hidden.
        mBinding.stackResult.setRows(listOf("处理结果" to info.handle_result, "处理人" to info.handle_user))
        mBinding.stackResult.setImages(info.handle_attach)

        val delay = info.approvalDelay
        // Each approval section shows only when its approval object exists. Its rows are filled
        // only in that case.
        mBinding.stackDelay.show(delay != null)
        if (delay != null) {
            mBinding.stackDelay.setTitle("延期申请")
            mBinding.stackDelay.setRows(
                listOf(
                    "审批状态" to getApprovalString(delay.status),
                    "申请人" to delay.apply_user,
                    "申请时间" to delay.apply_date,
                )
            )
        }
        val close = info.approvalClose
        mBinding.stackClose.show(close != null)
        if (close != null) {
            mBinding.stackClose.setTitle("关闭申请")
            mBinding.stackClose.setRows(
                listOf(
                    "审批状态" to getApprovalString(close.status),
                    "申请人" to close.apply_user,
                    "申请时间" to close.apply_date,
                    "关闭原因" to close.form_data?.apply_reason,
                )
            )
            mBinding.stackClose.setImages(close.form_data?.attachment)
        }

        // For example, editAble true with handle_result "已完成" gives editable false, so the form
        // and button hide and the result section shows instead.
        val editable = mTransInfo.editAble && !handled
        mBinding.stackEdit.show(editable)
        mBinding.stackEdit.setTitle("工作结果")
        mBinding.layEditor.show(editable)
        mBinding.btnSubmit.show(editable)
        // Delay, close and forward are all offered whenever the form is shown.
        if (editable) mBinding.btnSubmit.showActionBtn(true, true, true)
    }

    /** 工作步骤, 每行一步 **/
    private fun showSteps(content: String?) {
        // For example, " 清扫\n\n 检查 " gives the steps 清扫 and 检查, shown as "1. 清扫" and "2. 检查". Null
        // content gives no steps, and the empty text shows.
        val steps = content.orEmpty().split('\n').map { it.trim() }.filter { it.isNotEmpty() }
        mBinding.txtStack2.text = "工作步骤"
        mBinding.stack2Empty.show(steps.isEmpty())
        mBinding.stack2Empty.text = "暂无工作步骤"
        // Old step views are removed first, so a repeated handleResult does not stack duplicate
        // rows.
        mBinding.stack2List.removeAllViews()
        steps.forEachIndexed { index, step ->
            mBinding.stack2List.addView(TextView(requireContext()).apply {
                text = "${index + 1}. $step"
                // setPadding takes raw pixels, not dp.
                setPadding(32, 12, 32, 12)
            })
        }
    }

    private fun submit() {
        val reason = mEditBinding.editReason.getInputValue()
        // A blank result stops here with a toast, and no upload starts.
        if (reason.isBlank()) {
            toastMessage("请填写工作结果")
            return
        }
        // submitWithFileLogic receives the selected images and a builder given the uploaded files.
        // The flow sends the text as handle_result and the files as handle_attach.
        submitWithFileLogic(mEditBinding.editSelect.getSelectImage(), { files ->
            flow {
                val values = mapOf("handle_result" to reason, "handle_attach" to files)
                val bean = ServiceFactory.woApiService.workOrderSubmit(
                    mTransInfo.procKey, ComplainSubmit(values = values, dateInfo = OrderTaskId(mTransInfo.taskId))
                )
                // A no-auth answer becomes AppNoAuthException instead of being emitted, and an
                // empty message gets a fixed fallback.
                if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }
        }, successMsg = "提交成功") {
            finishWOAction()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result, whatever its request code, goes to the image picker.
        mEditBinding.editSelect.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQ_IMG = 10061
    }
}
