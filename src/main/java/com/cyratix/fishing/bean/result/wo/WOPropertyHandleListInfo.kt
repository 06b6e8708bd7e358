package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.transfer.TransProcInfo

/**
 * An unqualified handling, rectification or supplier order.
 */
data class WOPropertyHandleListInfo(
    val id: String? = null,
    val proc_inst_id: String? = null,
    val task_id: String? = null,
    val code: String? = null,
    val check_user_name: String? = null,
    val checked_user_name: String? = null,
    val create_time: String? = null,
    val handle_status: String? = null,
    val handle_status_name: String? = null
) {
    /**
     * isAcceptance: opened to accept (edit) the order; fromCode: the flow it belongs to.
     */
    fun toTransInfo(isAcceptance: Boolean, fromCode: String = "unqualified_handle_flow"): TransProcInfo =
        TransProcInfo(fromCode, proc_inst_id ?: "", task_id ?: "", id ?: "", editable = isAcceptance)
}
