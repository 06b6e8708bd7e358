package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.transfer.TransProcInfo

/**
 * The handling page of a pending task: its process key and instance, the task and the order.
 */
fun AwardWOTaskInfo.toProcInfo(editable: Boolean = false): TransProcInfo = TransProcInfo(
    procDefKey ?: "",
    procInstId ?: "",
    taskId ?: "",
    oid ?: "",
    editable = editable
)
