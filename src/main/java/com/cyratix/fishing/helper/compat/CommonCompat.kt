package com.cyratix.fishing.helper.compat

import androidx.fragment.app.Fragment
import com.cyratix.fishing.helper.logicExt.finishWOApproveAction
import com.cyratix.fishing.helper.logicExt.finishWOResponse

/**
 * Common finish-and-notify actions for Java fragments.
 */
object CommonCompat {

    /** Ends the page and refreshes the approval lists of instId. */
    fun finishWOApproveAction(fragment: Fragment, instId: String) = fragment.finishWOApproveAction(instId)

    /** Ends the page and refreshes the pages waiting on the answer of instId. */
    fun finishWOResponse(fragment: Fragment, instId: String) = fragment.finishWOResponse(instId)
}
