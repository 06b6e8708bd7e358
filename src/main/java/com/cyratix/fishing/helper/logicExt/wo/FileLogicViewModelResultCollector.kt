/*
 * Collects state beans for a view model instead of a fragment. Each emission calls the model's
 * dismissLoading and then tests the bean's state flag. A true flag shows the success toast only if
 * the message is not blank and then calls successFn, and a false flag shows the error toast for
 * the bean.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class FileLogicViewModelResultCollector<T : BaseStateBean>(
    private val model: BaseViewModel,
    private val successMsg: String,
    private val successFn: (bean: T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(bean: T) {
        // Runs on every emission before the state check, so a failure also clears the loading
        // state.
        model.dismissLoading()
        if (bean.state) {
            if (successMsg.isNotBlank()) toastMessage(successMsg)
            successFn(bean)
        } else toastErrMessage(bean)
    }
}
