/*
 * Holds one regular work order row and builds the TransProcInfo that opens it under the caller's
 * process key.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.transfer.TransProcInfo

/**
 * A regular (planned) work order; F_CREATE_TIME is in epoch milliseconds.
 */
data class WOPropertyRegularListInfo(
    val F_ID: String? = null,
    val F_PROC_INST_ID: String? = null,
    val F_TASK_ID: String? = null,
    val F_WP_NAME: String? = null,
    val F_ORDER_NO: String? = null,
    val F_CREATE_TIME: Long? = null,
    val F_STATUS: String? = null
) {
    /**
     * Any null instance, task or order id is sent as an empty string, so no null id is passed on.
     */
    fun toTransInfo(editable: Boolean, procKey: String): TransProcInfo =
        TransProcInfo(procKey, F_PROC_INST_ID ?: "", F_TASK_ID ?: "", F_ID ?: "", editable = editable)
}
