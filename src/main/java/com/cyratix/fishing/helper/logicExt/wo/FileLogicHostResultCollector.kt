/*
 * Receives result beans for a fragment. It hides the fragment's loading indicator and then checks
 * the bean's state flag. On success it shows an optional toast and runs the callback, and
 * otherwise it shows the bean's error toast.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.ui.base.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

internal class FileLogicHostResultCollector<T : BaseStateBean>(
    private val fragment: BaseFragment<*>,
    private val successMsg: String,
    private val successFn: (bean: T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(bean: T) {
        // Hiding first closes the indicator on both the success and the failure path.
        fragment.mLoadAction.hide()
        if (bean.state) {
            // A blank message skips the toast, but the callback still runs.
            if (successMsg.isNotBlank()) toastMessage(successMsg)
            successFn(bean)
        } else toastErrMessage(bean)
    }
}
