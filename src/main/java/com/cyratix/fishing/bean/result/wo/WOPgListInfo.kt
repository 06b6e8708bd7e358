/*
 * Holds one dispatch order row and derives from it a status label and the TransProcInfo that opens
 * its process.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.helper.const_.OrderStatus

/**
 * A dispatch order (派工单). f_STATUS: 0 waiting for dispatch, 1..4 as OrderStatus.
 */
data class WOPgListInfo(
    val f_ID: String? = null,
    val f_PROC_INST_ID: String? = null,
    val f_TASK_ID: String? = null,
    val f_ORDER_NO: String? = null,
    val f_PROC_NAME: String? = null,
    val f_DESC: String? = null,
    val f_CREATE_TIME: String? = null,
    val f_STATUS: String? = null
) {
    /**
     * Status "0" is answered here; any other value, with null sent as an empty string, goes to
     * OrderStatus.getTypeStatus for its name.
     */
    fun getStatusName(): String =
        if (f_STATUS == "0") "待派单" else OrderStatus.getTypeStatus(f_STATUS ?: "").name

    /**
     * The process key is fixed here, and any missing instance, task or order id is passed as an
     * empty string.
     */
    fun toTransInfo(editable: Boolean): TransProcInfo =
        TransProcInfo("zypgdlc", f_PROC_INST_ID ?: "", f_TASK_ID ?: "", f_ID ?: "", editable = editable)
}
