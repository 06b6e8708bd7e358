package com.cyratix.fishing.ui.fragment.wo.property.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyratix.fishing.bean.request.wo.handle.RspCrateWorkOrderDto
import com.cyratix.fishing.bean.request.wo.supplier.UnqualifiedSupplier
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.bean.transfer.wo.TransPropertyUnqualified
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.uploadFile
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.viewmodel.BaseViewModel
import com.torravik.common.helper.OulaException
import com.torravik.library.common.context.GlobalContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * A follow-up order of a failed check item (TransPropertyUnqualified under the screen's "data"):
 * uploads the form's images and creates the order of [procKey] for the source item.
 */
abstract class BaseFollowUpViewModel(state: SavedStateHandle, private val procKey: String) : BaseViewModel() {

    /** 来源检查项 **/
    val mSource: TransPropertyUnqualified? = state.get<TransPropertyUnqualified>("data")

    val mHandleDesc = AtomicReference<String?>()
    val mHandleImage = AtomicReference<List<String>>(emptyList())

    /** [fields] of the order; null values are left out. Runs [done] with the answer once created. **/
    protected fun create(fields: Map<String, Any?>, done: (RspCrateWorkOrderDto) -> Unit, failed: (OulaException) -> Unit = {}) {
        viewModelScope.launch {
            showLoading("提交中…")
            try {
                val files = uploadFile(GlobalContext.getInstance(), mHandleImage.get()).first()
                val biz = fields + mapOf("sourceId" to mSource?.sourceId, "attachment" to files)
                val result = ServiceFactory.woApiService.createFollowUpOrder(UnqualifiedSupplier(biz.filterValues { it != null }, procKey))
                dismissLoading()
                if (result.state) done(result) else fail(result, failed)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                dismissLoading()
                toastMessage(e.message ?: "提交失败")
                failed(OulaException(e.message, cause = e))
            }
        }
    }

    private fun fail(result: BaseStateBean, failed: (OulaException) -> Unit) {
        toastMessage(result.message ?: "提交失败")
        failed(OulaException(result.message, result.code))
    }

    /** 问题描述: the form's text, else the failed item **/
    protected fun summary(): String? = mHandleDesc.get()?.takeIf { it.isNotBlank() } ?: mSource?.content
}
