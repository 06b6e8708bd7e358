/*
 * Handles result beans for a fragment. It hides the fragment's load indicator on every emission,
 * then runs successFn after an optional success toast when the state flag holds, or shows the
 * error toast when it does not.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.ui.base.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

internal class OptionFileLogicResultCollector<T : BaseStateBean>(
    private val fragment: BaseFragment<*>,
    private val successMsg: String,
    private val successFn: (bean: T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(bean: T) {
        // Because this step comes before the state test, the indicator is hidden after failures
        // too.
        fragment.mLoadAction.hide()
        if (bean.state) {
            if (successMsg.isNotBlank()) toastMessage(successMsg)
            successFn(bean)
        } else toastErrMessage(bean)
    }
}
