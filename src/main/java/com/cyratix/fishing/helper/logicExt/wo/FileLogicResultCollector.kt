/*
 * Consumes state beans on behalf of a fragment. Each emission first dismisses the fragment's
 * loading indicator, then branches on the bean's state flag. It either toasts a non-blank success
 * message and invokes the callback, or toasts the bean's error.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.ui.base.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

internal class FileLogicResultCollector<T : BaseStateBean>(
    private val fragment: BaseFragment<*>,
    private val successMsg: String,
    private val successFn: (bean: T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(bean: T) {
        // The indicator is hidden before branching, so it is hidden whichever way the result goes.
        fragment.mLoadAction.hide()
        if (bean.state) {
            // The callback does not depend on this toast and runs even when the message is blank.
            if (successMsg.isNotBlank()) toastMessage(successMsg)
            successFn(bean)
        } else toastErrMessage(bean)
    }
}
