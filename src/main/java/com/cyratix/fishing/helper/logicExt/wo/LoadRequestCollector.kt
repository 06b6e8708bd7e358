/*
 * Handles a loading request's result for a fragment. The fragment's loading indicator is hidden
 * first, whether the request succeeded or failed.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.ui.base.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

class LoadRequestCollector<T : BaseStateBean> constructor(
    private val fragment: BaseFragment<*>,
    private val successMsg: String,
    private val successFn: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.mLoadAction.hide()
        // A true state toasts successMsg unless it is blank, then runs successFn. A false state
        // passes the result to toastErrMessage and skips successFn.
        if (value.state) {
            if (successMsg.isNotBlank()) toastMessage(successMsg)
            successFn.invoke(value)
        } else toastErrMessage(value)
    }
}
