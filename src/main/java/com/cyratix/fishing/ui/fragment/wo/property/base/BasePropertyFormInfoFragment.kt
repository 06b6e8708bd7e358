/*
 * Base detail screen for property work orders: a subclass supplies the title, the header rows and
 * which actions to offer, and this class fills everything else from ApprovalDetailInfo. initView
 * wires the handle container's submit, delay, close and forward callbacks to the base handlers.
 * handleResult redraws every section from the loaded details and shows the handling form only
 * while mTransInfo.editAble is true and handle_result is blank. submitHandle uploads the photos
 * and posts the result, joint handlers and files to workOrderSubmit for the order's procKey and
 * task, then calls finishWOAction on success.
 */
package com.cyratix.fishing.ui.fragment.wo.property.base

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.ComplainSubmit
import com.cyratix.fishing.bean.result.wo.OrderTaskId
import com.cyratix.fishing.databinding.FragmentWoPropertyDistributeInfoBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment
import com.cyratix.fishing.ui.fragment.wo.common.WOFormRow
import com.cyratix.fishing.ui.fragment.wo.common.showFormRows
import com.cyratix.fishing.widget.load.DefLoadingView
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.flow

/**
 * Property work-order detail (派工单, 不合格处理/整改/供方): header rows, the handling result,
 * the evaluation, the delay / close approvals and, while the order is on the user's to-do list,
 * the handling form (result, joint handlers, photos) with delay, close and forward.
 */
abstract class BasePropertyFormInfoFragment : BaseWOApproveFragment<FragmentWoPropertyDistributeInfoBinding>() {

    /** 页面标题 **/
    abstract fun getTitle(): String

    /** 详情头部行 **/
    abstract fun buildHeadRows(info: ApprovalDetailInfo): List<WOFormRow>

    /** 是否可延期 / 关闭 / 转派 **/
    open fun actions(): Triple<Boolean, Boolean, Boolean> = Triple(true, true, true)

    override fun initBinding(container: ViewGroup?): FragmentWoPropertyDistributeInfoBinding =
        FragmentWoPropertyDistributeInfoBinding.inflate(layoutInflater, container, false)

    override fun getLoadingView(): DefLoadingView = mBinding.mLoadingView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle(getTitle())
        // The picker starts from "[]". Every activity result is handed back to it in
        // onActivityResult.
        mBinding.edPhotoPick.initImage(REQ_IMG, 6, "[]") { this }
        mBinding.vContainerHandle.registerCallback { submitHandle() }
        mBinding.vContainerHandle.onDelayClick { handleDelay() }
        mBinding.vContainerHandle.onCloseClick { handleClose() }
        mBinding.vContainerHandle.onForwardClick { handleForward() }
    }

    override fun handleResult(info: ApprovalDetailInfo?) {
        info ?: return
        mBinding.headRecycler.showFormRows(buildHeadRows(info))

        // A blank or missing handle_result counts as not handled, which hides the result block and
        // allows editing.
        val handled = !info.handle_result.isNullOrBlank()
        mBinding.vHandleInfo.show(handled)
        mBinding.txtHandleResult.setValue(info.handle_result.defString())
        mBinding.txtJoint.setValue(info.joint_processor.defString())
        // handle_attach goes through defString with "[]" as its fallback before initImage.
        mBinding.txtHandleImg.initImage(info.handle_attach.defString("[]"))

        val editable = mTransInfo.editAble && !handled
        mBinding.vHandle.show(editable)
        if (editable) {
            // The Triple is ordered delay, close, forward, matching showActionBtn. For example, a
            // subclass returning (true, false, false) offers only delay.
            val (delay, close, forward) = actions()
            mBinding.vContainerHandle.showActionBtn(delay, close, forward)
        }

        // 评价
        val evaluated = !info.evaluate_opinion.isNullOrBlank() || info.evaluate_score != null
        mBinding.vEvaluateInfo.show(evaluated)
        // The evaluation input is always hidden, so this screen only displays an existing
        // evaluation.
        mBinding.vEvaluate.show(false)
        mBinding.txtEvaluateOpinion.setValue(info.evaluate_opinion.defString())
        mBinding.txtEvaluateRating.setRating(info.evaluate_score?.toFloat() ?: 0f)

        mBinding.vCloseContainer.show(info.approvalClose != null)
        // bindContent is called even with null, while show hides the container in that case.
        mBinding.vCloseContainer.bindContent(info.approvalClose)
        mBinding.vDelayContainer.show(info.approvalDelay != null)
        mBinding.vDelayContainer.bindContent(info.approvalDelay)
    }

    /** 提交处理结果 **/
    private fun submitHandle() {
        val result = mBinding.edHandleResult.getInputValue()
        // A blank result stops with a toast before any upload starts.
        if (result.isBlank()) {
            toastMessage("请输入处理结果")
            return
        }
        // The joint handlers are optional, and their text is sent as entered, even when blank.
        val joint = mBinding.edHandleUser.getInputValue()
        submitWithFileLogic(mBinding.edPhotoPick.getSelectImage(), { files ->
            flow {
                val values = mapOf(
                    "handle_result" to result,
                    "joint_processor" to joint,
                    "handle_attach" to files,
                )
                val bean = ServiceFactory.woApiService.workOrderSubmit(
                    mTransInfo.procKey, ComplainSubmit(values = values, dateInfo = OrderTaskId(mTransInfo.taskId))
                )
                // A no-auth answer is thrown as AppNoAuthException instead of being emitted.
                if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }
        }, successMsg = "提交成功") {
            // Runs only after a successful submit, once "提交成功" has been given as the success
            // message.
            finishWOAction()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mBinding.edPhotoPick.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQ_IMG = 10031
    }
}
