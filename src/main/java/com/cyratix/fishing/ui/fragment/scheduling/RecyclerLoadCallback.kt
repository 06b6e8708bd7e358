package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

/**
 * Where a scheduling list load reports: one page of orders, or the failure.
 */
interface RecyclerLoadCallback {
    fun addData(reset: Boolean, list: List<ScheduingOrdersInfo>?)

    fun onCaughtException(e: Throwable)
}
