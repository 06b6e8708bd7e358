/*
 * Carries one complaint record as nullable string fields plus an anonymous flag that defaults to
 * 0, and is Serializable so it can be passed around whole. Its only behaviour, toTransInfo, packs
 * the process instance and task ids into a TransProcInfo.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.transfer.TransProcInfo
import java.io.Serializable

/**
 * 客户投诉
 */
data class CustomerComplain(
    val anonymous: Int = 0,
    val taskId: String?,
    val taskName: String?,

    val house_code: String?,
    val F_ts_user: String?,
    val customer_type: String?,
    val b_customer: String?,
    val job_market_name: String?,

    val wx_user: String?,
    val bx_user: String?,
    val F_ts_time: String?,
    val wx_time: String?,
    val bx_time: String?,

    val F_ts_mobile: String?,
    val building_name: String?,
    val F_ts_code: String?,
    val wx_code: String?,
    val bx_code: String?,

    val night_service: String?,
    val F_state_name: String?,
    val F_state: String?,
    val state :String?,
    val state_name: String?,

    val proInsId: String?,
) : Serializable {
    /**
     * A null proInsId or taskId is passed on as an empty string, so the TransProcInfo never
     * receives null ids. The fourth positional argument is always an empty string.
     */
    fun toTransInfo(editable: Boolean, procKey: String): TransProcInfo {
        return TransProcInfo(
            procKey, this.proInsId ?: "",
            this.taskId ?: "", "", editable = editable
        )
    }
}
