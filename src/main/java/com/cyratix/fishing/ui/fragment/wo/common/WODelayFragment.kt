package com.cyratix.fishing.ui.fragment.wo.common

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.bean.request.wo.ReqPgDelay
import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.databinding.FragmentWoDelayBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOResponse
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay.WODelayHandlerComplain
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay.WODelayHandlerOP
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay.WODelayHandlerPg
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay.WODelayHandlerQC
import kotlinx.coroutines.flow.flow

/**
 * 申请延期: days, reason and optional photos; the request goes to the delay handler of the
 * order's flow and then waits for approval.
 */
class WODelayFragment : BaseFragment<FragmentWoDelayBinding>() {

    private lateinit var mData: TransferWODelay

    override fun initBinding(container: ViewGroup?): FragmentWoDelayBinding =
        FragmentWoDelayBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        mData = arguments?.getSerializable("data") as? TransferWODelay ?: run {
            requireActivity().finish()
            return
        }
        showTitle("申请延期")
        mBinding.editImg.initImage(REQ_IMG, 6, "[]") { this@WODelayFragment }
        mBinding.btnSubmit.registerCallback { submit() }
    }

    private fun submit() {
        val days = mBinding.editDelay.getInputValue().trim().toIntOrNull()
        val reason = mBinding.editReason.getInputValue()
        if (days == null || days <= 0) {
            toastMessage("请填写延期天数")
            return
        }
        if (reason.isBlank()) {
            toastMessage("请填写延期原因")
            return
        }
        submitWithFileLogic(mBinding.editImg.getSelectImage(), { files ->
            val body = ReqPgDelay(
                id = mData.businessKey,
                procInstId = mData.businessId,
                extensionDays = days,
                applicationDescription = reason,
                applyFiles = files,
            )
            val handler = delayHandler(mData, body)
                ?: throw IllegalStateException("该工单不支持延期")
            flow { emit(handler.getReqFn()) }
        }, successMsg = "已提交延期申请") {
            finishWOResponse(mData.businessId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mBinding.editImg.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQ_IMG = 10012

        /** 按流程选择延期处理 **/
        fun delayHandler(info: TransferWODelay, body: ReqPgDelay): WOCommonHandler? = when (info.procKey) {
            "zypgdlc" -> WODelayHandlerPg(body)
            "customer_complain_flow", "customer_company_complain_flow" -> WODelayHandlerComplain(info, body)
            "zyxcgd" -> WODelayHandlerOP(body)
            "pzjcgd" -> WODelayHandlerQC(info, body)
            else -> null
        }
    }
}
