package com.cyratix.fishing.bean.result.wo

/**
 * The values of a complaint step: dispatch (pd), handling or return visit.
 */
data class ComplainOrder(
    val f_pd_assignor: String? = null,
    val f_pd_assignee: String? = null,
    val f_pd_remark: String? = null,
    val f_ts_process_mode: String? = null,
    val f_handle_result: String? = null,
    val f_handle_feedback: String? = null,
    val f_return_score_: String? = null,
    val f_return_remark: String? = null
)
