/*
 * Shows a customer complaint order and, while the page is editable, lets the user act on its
 * current step. handleResult fills the info, handling, return-visit and close sections in turn.
 * showAction then sets what is visible from f_state and wires the dispatch picker and both submit
 * bars. submit builds a ComplainOrder for for_confirm or dealing and sends it through
 * submitComplainOrder, which targets the task id in mTransInfo.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.ComplainOrder
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoComplainDistributeInfoBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.home.orgSpecifType
import com.cyratix.fishing.helper.logicExt.wo.getApprovalString
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.torravik.common.ext.show

/**
 * 客户投诉: the complaint, its dispatch / handling / return visit, and while editable the step
 * the order is at (派单 for_confirm, 处理 dealing).
 */
class WOPgComplainDetailFragment : BaseWOApproveFragment<FragmentWoComplainDistributeInfoBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentWoComplainDistributeInfoBinding =
        FragmentWoComplainDistributeInfoBinding.inflate(layoutInflater, container, false)

    override fun getLoadingView(): DefLoadingView = mBinding.mLoadingView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("客户投诉")
    }

    override fun handleResult(info: ApprovalDetailInfo?) {
        // A null detail leaves the page unfilled.
        info ?: return
        showInfo(info)
        showHandle(info)
        showVisitInfo(info)
        showCloseInfo(info)
        showAction(info)
    }

    private fun showInfo(info: ApprovalDetailInfo) = mBinding.run {
        topTv.text = "客户投诉信息"
        // workplace orgs show the workplace instead of the house rows
        val isIfm = orgSpecifType() == "ifm"
        llIfm.show(isIfm)
        llDefault.show(!isIfm)
        vWorkplace.setValue(info.job_market_name.defString())
        vProject.setValue(info.u_project.defString())
        vSpecial.setValue(info.grid_name.defString())
        vObjectType.setValue(info.building_name.defString())
        vObject.setValue(info.house_code.defString())
        // toString makes both a number 1 and the string "1" count as anonymous.
        val anonymous = info.anonymous?.toString() == "1"
        vAnonymous.setValue(if (anonymous) "是" else "否")
        // For anonymous complaints, user and phone are shown empty.
        vUser.setValue(if (anonymous) "" else info.f_ts_user.defString())
        vPhone.setValue(if (anonymous) "" else info.f_ts_mobile.defString())
        vMethod.setValue(info.b_complain_way_name.defString())
        type.setValue(info.f_ts_cate.defString())
        // "0" shows no, any other non-null value shows yes, and null falls back to the default of
        // defString.
        vUrgent.setValue(info.is_urgent?.let { if ("0" == it) "否" else "是" }.defString())
        vNight.setValue(info.night_service?.let { if ("0" == it) "否" else "是" }.defString())
        vContent.setValue(info.f_ts_content.defString())
        vImage.initImage(info.f_ts_attachment.defString("[]"))
        vFpSj.setValue(info.dispatch_response_time.defString())
        vClSj.setValue(info.process_response_time.defString())
    }

    private fun showHandle(info: ApprovalDetailInfo) = mBinding.run {
        pdUserNoe.setValue(info.f_pd_assignor.defString())
        pdPsNoe.setValue(info.f_pd_remark.defString())
        edHandleResultNoe.setValue(info.f_handle_result.defString())
        edHandleFeedBackNoe.setValue(info.feedback.defString())
    }

    private fun showVisitInfo(info: ApprovalDetailInfo) {
        val visit = mBinding.edReturnVisitNoe
        // A null or empty remark switches the view to its no-visit state and skips the other
        // fields.
        if (info.rerurn_remark.isNullOrEmpty()) {
            visit.noVisit(true)
        } else {
            visit.noVisit(false)
            visit.setTime(info.f_return_time)
            // A missing score is shown as 0.
            visit.setRating(info.f_return_score?.toFloat() ?: 0f)
            visit.setUser(info.f_return_user)
            visit.setDesc(info.rerurn_remark)
        }
    }

    private fun showCloseInfo(info: ApprovalDetailInfo) = mBinding.run {
        val close = info.approvalClose
        // The section is hidden when there is no close approval, and the return then skips its
        // fields.
        pdCloseLayout.show(close != null)
        close ?: return@run
        closeStatus.setValue(getApprovalString(close.status))
        closeAuditDate.setValue(close.audit_date.defString(""))
        closeApplyUser.setValue(close.apply_user.defString(""))
        closeApplyDate.setValue(close.apply_date.defString(""))
        closeApplyReason.setValue(close.form_data?.apply_reason.defString(""))
        closeImages.initImage(close.form_data?.attachment.defString("[]"))
    }

    private fun showAction(info: ApprovalDetailInfo) = mBinding.run {
        val editable = mTransInfo.editAble
        // Any state other than these branches leaves the visibility of every layout unchanged.
        when (info.f_state) {
            "for_confirm" -> {
                pdInfoLayout.visibility = View.GONE
                // In for_confirm, the dispatch form and its submit bar show only when editable,
                // and the dispatch info stays hidden.
                pdLayout.show(editable)
                vSubmitFcloseHandle.show(editable)
            }
            "dealing" -> {
                pdInfoLayout.visibility = View.VISIBLE
                handleLayout.show(editable)
                // In dealing, the editable handling form can show while the read-only result is
                // hidden.
                handleResultLayout.visibility = View.GONE
                vSubmitHandle.show(editable)
            }
            "return_visit", "closed" -> {
                pdInfoLayout.visibility = View.VISIBLE
                handleResultLayout.visibility = View.VISIBLE
                returnVisitLayout.visibility = View.VISIBLE
            }
        }
        // 派单人: the project's responsible staff
        pdUser.registerDialogCallback {
            // Fetched again on each tap for the order's project; an empty list shows a toast and
            // opens no dialog.
            loadRequestLogic({
                ServiceFactory.woApiService.getUserByConditionRoles(info.u_project_id.defString(""))
            }) { dto ->
                val users = dto.value.orEmpty()
                if (users.isEmpty()) {
                    toastMessage("暂无可派单人员")
                    return@loadRequestLogic
                }
                // Each user becomes an item with the name as label and the id as value, which
                // submit sends as f_pd_assignee.
                pdUser.resetDataList(users.map { SelectItem(it.name, it.id) })
                pdUser.showDialog(0)
            }
        }
        // Both bars are wired whatever the state; the visibility set above decides which one can
        // be tapped.
        vSubmitFcloseHandle.registerCallback { submit(info) }
        vSubmitFcloseHandle.onForwardClick { handleForward() }
        vSubmitHandle.registerCallback { submit(info) }
        vSubmitHandle.onForwardClick { handleForward() }
    }

    /**
     * Only for_confirm and dealing build a request; any other state returns without sending.
     */
    private fun submit(info: ApprovalDetailInfo) {
        val data = when (info.f_state) {
            "for_confirm" -> {
                // Dispatch needs a picked user; the remark may be empty.
                val user = mBinding.pdUser.getSelectValue() ?: run {
                    toastMessage("请选择派单人员")
                    return
                }
                // The process mode falls back to "2" when ts_process_mode is null.
                ComplainOrder(
                    f_pd_assignor = user.name,
                    f_pd_assignee = user.value,
                    f_pd_remark = mBinding.pdDesc.getInputValue(),
                    f_ts_process_mode = info.ts_process_mode ?: "2"
                )
            }
            "dealing" -> {
                val result = mBinding.edHandleResult.getInputValue()
                // isEmpty lets a result made only of whitespace pass.
                if (result.isEmpty()) {
                    toastMessage("请输入处理结果")
                    return
                }
                ComplainOrder(
                    f_handle_result = result,
                    f_handle_feedback = mBinding.edHandleFeedBack.getInputValue()
                )
            }
            else -> return
        }
        // Sent with the procKey and taskId of mTransInfo; the trailing block finishes the action.
        loadRequestLogic({ submitComplainOrder(data) }, successMsg = "提交成功") {
            finishWOAction()
        }
    }
}
