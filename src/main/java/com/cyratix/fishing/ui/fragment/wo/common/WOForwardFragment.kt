/*
 * Collects an assignee from the people picker, scoped by the order's orgId, and a reason, then
 * sends a ReqPgForward to the handler that forwardHandler chooses by flow key. The request runs
 * through loadRequestLogic, and on success finishWOResponse is called with businessId.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.bean.request.wo.ReqPgForward
import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.databinding.FragmentWoForwardBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOResponse
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward.WOForwardHandlerAdderServices
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward.WOForwardHandlerComplain
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward.WOForwardHandlerInquiry
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward.WOForwardHandlerOP
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward.WOForwardHandlerPg
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward.WOForwardHandlerRepair

/**
 * 转派工单: pick a staff member and give a reason; the request goes to the forward handler of the
 * order's flow. The order comes as TransferWODelay under "data".
 */
class WOForwardFragment : BaseFragment<FragmentWoForwardBinding>() {

    /**
     * Set from the arguments in initView and read by submit, which cannot run earlier because the
     * button is wired after this is set.
     */
    private lateinit var mData: TransferWODelay

    override fun initBinding(container: ViewGroup?): FragmentWoForwardBinding =
        FragmentWoForwardBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // Without a TransferWODelay argument the activity closes before any view is wired.
        mData = arguments?.getSerializable("data") as? TransferWODelay ?: run {
            requireActivity().finish()
            return
        }
        showTitle("转派工单")
        mBinding.editPeople.initEvent(this, mData.orgId)
        mBinding.btnSubmit.registerCallback { submit() }
    }

    private fun submit() {
        val staff = mBinding.editPeople.getSelectValue()
        val reason = mBinding.editReason.getInputValue()
        // Checks run in order, so with neither filled only the assignee toast appears; a reason of
        // spaces counts as blank.
        if (staff == null) {
            toastMessage("请选择转派人")
            return
        }
        if (reason.isBlank()) {
            toastMessage("请填写转派原因")
            return
        }
        val body = ReqPgForward(
            id = mData.businessKey,
            procInstId = mData.businessId,
            taskId = mData.taskId,
            assigneeId = staff.value,
            assigneeName = staff.name,
            reason = reason,
        )
        val handler = forwardHandler(mData.procKey, body)
        // An unsupported flow key is reported with a toast here, before any request is made.
        if (handler == null) {
            toastMessage("该工单不支持转派")
            return
        }
        // finishWOResponse runs only on the success path of loadRequestLogic.
        loadRequestLogic({ handler.getReqFn() }, successMsg = "操作成功") {
            finishWOResponse(mData.businessId)
        }
    }

    /**
     * forwardHandler accepts every key closeHandler accepts plus va_service_flow; both complaint
     * keys share one handler, and any other key gives null.
     */
    companion object {
        /** 按流程选择转派处理 **/
        fun forwardHandler(procKey: String, body: ReqPgForward): WOCommonHandler? = when (procKey) {
            "zypgdlc" -> WOForwardHandlerPg(body)
            "customer_complain_flow", "customer_company_complain_flow" -> WOForwardHandlerComplain(body)
            "customer_enquiry_flow" -> WOForwardHandlerInquiry(body)
            "customer_repair_flow" -> WOForwardHandlerRepair(body)
            "zyxcgd" -> WOForwardHandlerOP(body)
            "va_service_flow" -> WOForwardHandlerAdderServices(body)
            else -> null
        }
    }
}
