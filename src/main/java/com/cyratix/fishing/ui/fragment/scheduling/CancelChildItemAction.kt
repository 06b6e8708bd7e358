/*
 * Wraps a cancel for one scheduling item as a no-argument function that calls the fragment's
 * cancel with it.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

internal class CancelChildItemAction(
    private val fragment: SchedulingDistributedFragment,
    private val item: ScheduingOrdersInfo,
) : () -> Unit {
    override fun invoke() {
        fragment.cancel(item)
    }
}
