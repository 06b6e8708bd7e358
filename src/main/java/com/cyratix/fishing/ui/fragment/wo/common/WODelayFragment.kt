/*
 * Validates the delay form, builds a ReqPgDelay and runs the request of the handler that
 * delayHandler picks for the order's flow key, turning every failure into a TaskException carrying
 * a message for the user.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import com.alibaba.fastjson.JSONObject
import com.cyratix.fishing.bean.request.wo.ReqPgDelay
import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay.WODelayHandlerComplain
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay.WODelayHandlerOP
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay.WODelayHandlerPg
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay.WODelayHandlerQC
import com.torravik.library.network.task.TaskException
import kotlinx.coroutines.runBlocking

/**
 * 申请延期 of an order: the form of AWODelayFragment (arguments id, instId, taskId), sent to the
 * delay handler of the order's flow (TransferWODelay under "data"). Runs on the task's thread.
 */
class WODelayFragment : AWODelayFragment() {

    override fun submit(id: String?, file: String?, reason: String?, delay: String?, inst: String?): JSONObject {
        val info = requireArguments().getSerializable("data") as TransferWODelay
        // Days are trimmed and parsed: " 3 " gives 3, while "0", "-2", "abc" or null all fail the
        // check.
        val days = delay?.trim()?.toIntOrNull()
        if (days == null || days <= 0) throw TaskException("请填写正确的延期天数")
        // Null text fields become empty strings; a null or empty file gives "[]", and any other
        // value is wrapped in brackets as it stands.
        val body = ReqPgDelay(id.orEmpty(), inst.orEmpty(), days, reason.orEmpty(), if (file.isNullOrEmpty()) "[]" else "[$file]")
        val handler = delayHandler(info, body) ?: throw TaskException("该工单不支持延期")
        val result = try {
            // runBlocking waits for the suspending request on the calling thread; any exception
            // becomes a TaskException with its message, or 网络异常.
            runBlocking { handler.getReqFn() }
        } catch (e: Exception) {
            throw TaskException(e.message ?: "网络异常", e)
        }
        // A reply with state false throws with its code as text and its message; success returns
        // an empty JSONObject.
        if (!result.state) throw TaskException(result.code.toString(), result.message ?: "申请失败")
        return JSONObject()
    }

    /**
     * delayHandler knows fewer flows than the close and forward pickers: enquiry and repair keys
     * give null.
     */
    companion object {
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
