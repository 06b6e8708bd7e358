/*
 * Fills the shared approval detail layout for a customer enquiry. handleResult shows the enquiry
 * fields, the dispatch and handling text, the return visit and any close request; showAction then
 * picks panels by order state and wires the dispatch, handle, close and forward buttons. submit
 * gathers the current step's fields into a map for submitOrder. For states other than for_confirm,
 * dealing, return_visit and closed, panels keep their layout defaults.
 */
package com.cyratix.fishing.ui.fragment.wo.list.inquiry

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoInquiryDistributeInfoBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.wo.getApprovalString
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.torravik.common.ext.show

/**
 * 客户问询: the enquiry, its dispatch and handling, and while editable the current step
 * (派单 for_confirm, 处理 dealing) with close / forward.
 */
class WOInquiryDetailFragment : BaseWOApproveFragment<FragmentWoInquiryDistributeInfoBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentWoInquiryDistributeInfoBinding =
        FragmentWoInquiryDistributeInfoBinding.inflate(layoutInflater, container, false)

    override fun getLoadingView(): DefLoadingView = mBinding.mLoadingView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("客户问询")
    }

    override fun handleResult(info: ApprovalDetailInfo?) {
        // A null detail leaves the view as it is, with nothing shown or hidden.
        info ?: return
        showInfo(info)
        showHandle(info)
        showVisitInfo(info)
        showCloseInfo(info)
        showAction(info)
    }

    private fun showInfo(info: ApprovalDetailInfo) = mBinding.run {
        topTv.text = "客户问询信息"
        vProject.setValue(info.u_project.defString())
        vSpecial.setValue(info.grid_name.defString())
        vObjectType.setValue(info.building_name.defString())
        vObject.setValue(info.house_code.defString())
        vUser.setTitle("问询人")
        vUser.setValue(info.wx_user.defString())
        vPhone.setValue(info.wx_mobile.defString())
        vMethod.setTitle("问询方式")
        vMethod.setValue(info.wx_way.defString())
        type.setTitle("问询类型")
        type.setValue(info.wx_type.defString())
        vNight.setTitle("夜间服务")
        // A night_service of "0" shows 否, any other non-null value shows 是, and null falls to the
        // defString default.
        vNight.setValue(info.night_service?.let { if ("0" == it) "否" else "是" }.defString())
        vContent.setTitle("问询内容")
        vContent.setValue(info.wx_content.defString())
        // Attachments arrive as a JSON array string; a missing one becomes "[]", which is an empty
        // image list.
        vImage.initImage(info.wx_attachment.defString("[]"))
        vFpSj.setValue(info.dispatch_response_time.defString())
        vClSj.setValue(info.process_response_time.defString())
        // rows of the repair form that an enquiry does not have
        listOf<View>(area, vProperty, vNight1, selectLayout, stuff, repairTime, timeOut, joinPeople)
            .forEach { it.visibility = View.GONE }
    }

    private fun showHandle(info: ApprovalDetailInfo) = mBinding.run {
        pdUserNoe.setValue(info.assign_grab_user.defString())
        pdPsNoe.setValue(info.pd_remark.defString())
        edHandleResultNoe.setValue(info.handle_result.defString())
        edHandleFeedBackNoe.setValue(info.handle_feedback.defString())
    }

    private fun showVisitInfo(info: ApprovalDetailInfo) {
        val visit = mBinding.edReturnVisitNoe
        // A visit counts as done only when return_result has text; otherwise the widget shows its
        // no-visit state and the other return fields are not read.
        if (info.return_result.isNullOrEmpty()) {
            visit.noVisit(true)
        } else {
            visit.noVisit(false)
            visit.setTime(info.return_time)
            // A null score is rated 0.
            visit.setRating(info.return_score?.toFloat() ?: 0f)
            visit.setUser(info.return_user)
            visit.setDesc(info.return_result)
        }
    }

    private fun showCloseInfo(info: ApprovalDetailInfo) = mBinding.run {
        val close = info.approvalClose
        // The close section appears only when the order carries a close request; with none it is
        // hidden and the rest is skipped.
        pdCloseLayout.show(close != null)
        close ?: return@run
        closeStatus.setValue(getApprovalString(close.status))
        closeAuditDate.setValue(close.audit_date.defString(""))
        closeApplyUser.setValue(close.apply_user.defString(""))
        closeApplyDate.setValue(close.apply_date.defString(""))
        // When form_data is null, the reason shows empty and the images show as "[]".
        closeApplyReason.setValue(close.form_data?.apply_reason.defString(""))
        closeImages.initImage(close.form_data?.attachment.defString("[]"))
    }

    private fun showAction(info: ApprovalDetailInfo) = mBinding.run {
        // Comes from the transfer info the screen was opened with; when it is false the step
        // panels and buttons stay hidden, so the order is read-only.
        val editable = mTransInfo.editAble
        // The generic submit button is always hidden; each step uses its own button bar.
        vSubmitHandle.visibility = View.GONE
        // for_confirm is the dispatch step: earlier dispatch info is hidden and the staff picker
        // shown. dealing shows the dispatch result and the handling inputs.
        when (info.state) {
            "for_confirm" -> {
                pdInfoLayout.visibility = View.GONE
                pdLayout.show(editable)
                vSubmitFcloseHandle.show(editable)
                handleResultLayout.visibility = View.GONE
            }
            "dealing" -> {
                pdInfoLayout.visibility = View.VISIBLE
                handleLayout.show(editable)
                vSubmitDealingHandle.show(editable)
                handleResultLayout.visibility = View.GONE
            }
            "return_visit", "closed" -> {
                // These states only show the recorded dispatch, handling and visit results; no
                // action controls are made visible.
                pdInfoLayout.visibility = View.VISIBLE
                handleResultLayout.visibility = View.VISIBLE
                returnVisitLayout.visibility = View.VISIBLE
            }
        }
        // The staff list is fetched again, by the order's project id, each time the picker opens.
        pdUser.registerDialogCallback {
            loadRequestLogic({
                ServiceFactory.woApiService.getUserByConditionRoles(info.u_project_id.defString(""))
            }) { dto ->
                val users = dto.value.orEmpty()
                // An empty list toasts and leaves the picker closed.
                if (users.isEmpty()) {
                    toastMessage("暂无可派单人员")
                    return@loadRequestLogic
                }
                // Each user becomes a SelectItem with name as label and id as value; submit reads
                // both back.
                pdUser.resetDataList(users.map { SelectItem(it.name, it.id) })
                pdUser.showDialog(0)
            }
        }
        // The dispatch bar has no reply action. Both bars send submit to the same submit(info),
        // which branches on state.
        vSubmitFcloseHandle.hideReply()
        vSubmitFcloseHandle.registerCallback { submit(info) }
        vSubmitFcloseHandle.onFCloseClick { handleClose() }
        vSubmitDealingHandle.registerCallback { submit(info) }
        vSubmitDealingHandle.onCloseClick { handleClose() }
        vSubmitDealingHandle.onForwardClick { handleForward() }
    }

    /**
     * Validation failures toast and return before anything is sent, and states other than
     * for_confirm and dealing send nothing.
     */
    private fun submit(info: ApprovalDetailInfo) {
        val values = hashMapOf<String, Any?>("id_" to info.id_, "state" to info.state)
        when (info.state) {
            "for_confirm" -> {
                // Dispatch needs a chosen user; the remark may be empty.
                val user = mBinding.pdUser.getSelectValue() ?: run {
                    toastMessage("请选择派单人员")
                    return
                }
                values["assign_grab_user"] = user.name
                values["assign_grab_user_id"] = user.value
                values["pd_remark"] = mBinding.pdDesc.getInputValue()
            }
            "dealing" -> {
                // Handling needs a result text; feedback may be empty.
                val result = mBinding.edHandleResult.getInputValue()
                if (result.isEmpty()) {
                    toastMessage("请输入处理结果")
                    return
                }
                values["handle_result"] = result
                values["handle_feedback"] = mBinding.edHandleFeedBack.getInputValue()
            }
            else -> return
        }
        // Example: for_confirm with user A of id 7 sends id_, state, assign_grab_user=A,
        // assign_grab_user_id=7 and pd_remark.
        submitOrder(values)
    }
}
