/*
 * Receives the paired special and status dictionary responses for the filter dialog and hides the
 * loading indicator. Only when both succeed does it refill the fragment's two lists (null values
 * become empty) and open the dialog; otherwise it shows a toast.
 */
package com.cyratix.fishing.ui.fragment.wo.list.handle

import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.helper.app.toastMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * 筛选项
 */
internal class FilterDictionaryCollector(
    private val fragment: WOPropertyHandleListFragment
) : FlowCollector<Pair<DictionaryDto, DictionaryDto>> {
    override suspend fun emit(value: Pair<DictionaryDto, DictionaryDto>) {
        fragment.mLoadAction.hide()
        val (spec, status) = value
        if (spec.state && status.state) {
            fragment.mSpecialList.clear()
            fragment.mSpecialList.addAll(spec.value ?: emptyList())
            fragment.mStatusList.clear()
            fragment.mStatusList.addAll(status.value ?: emptyList())

            fragment.showDialog()
        } else {
            // When spec succeeded, the failure must be the status request's, so that message is
            // shown, with a fixed fallback if it is null.
            val str = if (spec.state) status.message else spec.message
            (str ?: "获取失败").toastMessage()
        }
    }
}
