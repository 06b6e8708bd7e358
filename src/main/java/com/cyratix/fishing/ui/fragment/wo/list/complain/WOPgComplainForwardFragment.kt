/*
 * Builds a forward request for a complaint work order from the picked staff and reason, then runs
 * it on the calling thread until it ends. Any failure becomes a TaskException, so the base forward
 * flow can report it.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import com.alibaba.fastjson.JSONObject
import com.cyratix.fishing.bean.request.wo.ReqPgForward
import com.cyratix.fishing.ui.fragment.wo.common.AWOForwardFragment
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward.WOForwardHandlerComplain
import com.torravik.library.network.task.TaskException
import kotlinx.coroutines.runBlocking

/**
 * 投诉工单转派; arguments id, taskId, instId, divideId (see AWOForwardFragment). Runs on the
 * task's background thread.
 */
class WOPgComplainForwardFragment : AWOForwardFragment() {

    override fun submit(id: String?, taskId: String?, staffId: String?, name: String?, reason: String?): JSONObject {
        val body = ReqPgForward(
            id = id.orEmpty(),
            procInstId = arguments?.getString("instId").orEmpty(),
            taskId = taskId.orEmpty(),
            assigneeId = staffId.orEmpty(),
            assigneeName = name.orEmpty(),
            reason = reason.orEmpty(),
        )
        val result = try {
            runBlocking { WOForwardHandlerComplain(body).getReqFn() }
        } catch (e: Exception) {
            // Any exception from the request, network errors included, is rewrapped as a
            // TaskException; a null message falls back to the default text.
            throw TaskException(e.message ?: "网络异常", e)
        }
        // A response whose state is false also fails the task, carrying its code and the server
        // message.
        if (!result.state) throw TaskException(result.code.toString(), result.message ?: "转派失败")
        return JSONObject().also {
            it["code"] = result.code
            it["message"] = result.message
        }
    }
}
