/*
 * Collects a close reason and photos, uploads the photos through submitWithFileLogic, and sends a
 * close request built from the TransferWODelay argument to the handler that closeHandler picks by
 * flow key. On success finishWOResponse is called with the order's businessId. The image editor
 * gets picked images back through onActivityResult, matched by REQ_IMG.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.bean.request.wo.ReqOrderClose
import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.databinding.FragmentWoCloseBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOResponse
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.close.WOCloseHandlerComplain
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.close.WOCloseHandlerInquiry
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.close.WOCloseHandlerOP
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.close.WOCloseHandlerPg
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.close.WOCloseHandlerRepair
import kotlinx.coroutines.flow.flow

/**
 * 申请关闭工单: a reason and optional photos; the request goes to the close handler of the
 * order's flow and then waits for approval.
 */
class WOCloseFragment : BaseFragment<FragmentWoCloseBinding>() {

    private lateinit var mData: TransferWODelay

    override fun initBinding(container: ViewGroup?): FragmentWoCloseBinding =
        FragmentWoCloseBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument closes the activity; the return inside run leaves
        // initView before any view is wired.
        mData = arguments?.getSerializable("data") as? TransferWODelay ?: run {
            requireActivity().finish()
            return
        }
        showTitle("申请关闭")
        mBinding.editImg.initImage(REQ_IMG, 6, "[]") { this@WOCloseFragment }
        mBinding.btnSubmit.registerCallback { submit() }
    }

    private fun submit() {
        val reason = mBinding.editReason.getInputValue()
        // A blank reason, including one of spaces only, stops here with a toast, and nothing is
        // uploaded.
        if (reason.isBlank()) {
            toastMessage("请填写关闭原因")
            return
        }
        submitWithFileLogic(mBinding.editImg.getSelectImage(), { files ->
            val body = ReqOrderClose(
                id = mData.businessKey,
                procInstId = mData.businessId,
                applyTaskId = mData.taskId,
                applicationDescription = reason,
                applyFiles = files,
            )
            // An unsupported flow key throws inside the request lambda, which is handed the
            // uploaded file list, so this is reached only when submitWithFileLogic calls that
            // lambda.
            val handler = closeHandler(mData.procKey, body)
                ?: throw IllegalStateException("该工单不支持关闭")
            // The handler request runs when the returned flow is collected, not when the lambda
            // builds it.
            flow { emit(handler.getReqFn()) }
        }, successMsg = "已提交关闭申请") {
            finishWOResponse(mData.businessId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed to the image editor, which was given REQ_IMG in initImage.
        mBinding.editImg.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * closeHandler maps a flow key to its close handler: both complaint keys share one handler and
     * an unknown key gives null, so for example customer_enquiry_flow gives WOCloseHandlerInquiry.
     */
    companion object {
        private const val REQ_IMG = 10011

        /** 按流程选择关闭处理 **/
        fun closeHandler(procKey: String, body: ReqOrderClose): WOCommonHandler? = when (procKey) {
            "zypgdlc" -> WOCloseHandlerPg(body)
            "customer_complain_flow", "customer_company_complain_flow" -> WOCloseHandlerComplain(body)
            "customer_enquiry_flow" -> WOCloseHandlerInquiry(body)
            "customer_repair_flow" -> WOCloseHandlerRepair(body)
            "zyxcgd" -> WOCloseHandlerOP(body)
            else -> null
        }
    }
}
