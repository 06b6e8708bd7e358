/*
 * Finishes the fragment's hosting activity on each approve-action event and ignores the event's
 * contents.
 */
package com.cyratix.fishing.helper.logicExt.wo

import androidx.fragment.app.Fragment
import com.cyratix.fishing.bean.event.WOApproveActionEvent
import kotlinx.coroutines.flow.FlowCollector

class ApproveActionFinishCollector constructor(private val fragment: Fragment) :
    FlowCollector<WOApproveActionEvent> {
    override suspend fun emit(value: WOApproveActionEvent) {
        // requireActivity throws IllegalStateException if the fragment is not attached when an
        // event arrives.
        fragment.requireActivity().finish()
    }
}
