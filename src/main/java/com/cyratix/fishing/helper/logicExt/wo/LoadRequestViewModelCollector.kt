/*
 * Handles a loading request's result through a BaseViewModel. dismissLoading is called first on
 * every result, whether it succeeded or not.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoadRequestViewModelCollector<T : BaseStateBean> constructor(
    private val model: BaseViewModel,
    private val successMsg: String,
    private val successFn: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        model.dismissLoading()
        // When state is true, a blank successMsg shows no toast but successFn still runs.
        // Otherwise only toastErrMessage is called with the result.
        if (value.state) {
            if (successMsg.isNotBlank()) toastMessage(successMsg)
            successFn.invoke(value)
        } else toastErrMessage(value)
    }
}
