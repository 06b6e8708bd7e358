/*
 * Holds one patrol order row and builds the TransProcInfo that opens its process under the process
 * key the caller gives.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.transfer.TransProcInfo

/**
 * A patrol order; f_creation_date is in epoch milliseconds.
 */
data class WOPropertyOPListInfo(
    val f_id: String? = null,
    val f_proc_inst_id: String? = null,
    val f_task_id: String? = null,
    val f_inspection_work_plan_name: String? = null,
    val f_plan_work_order_code: String? = null,
    val f_creation_date: Long? = null,
    val f_plan_work_order_state: Int? = null,
    val f_plan_work_order_state_name: String? = null
) {
    /**
     * Instance, task and order ids go in that order, each null one as an empty string, and
     * editable passes through by name.
     */
    fun toTransInfo(editable: Boolean, procKey: String): TransProcInfo =
        TransProcInfo(procKey, f_proc_inst_id ?: "", f_task_id ?: "", f_id ?: "", editable = editable)
}
