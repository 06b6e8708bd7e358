/*
 * Wraps a fragment and its order list as a no-argument function that cancels exactly those orders
 * when invoked.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

internal class CancelOrdersAction(
    private val fragment: SchedulingProgressFragment,
    private val orders: MutableList<ScheduingOrdersInfo>
) : () -> Unit {
    override fun invoke() {
        fragment.cancel(orders)
    }
}
