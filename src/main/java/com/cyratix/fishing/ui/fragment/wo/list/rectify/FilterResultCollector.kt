/*
 * Receives the paired results of the two filter-dictionary requests started by
 * WOPropertyRectifyListFragment.onFilterClick. When both succeed it replaces the fragment's
 * specialty and status lists and opens the filter dialog; otherwise it shows the first failure's
 * message.
 */
package com.cyratix.fishing.ui.fragment.wo.list.rectify

import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.helper.app.toastMessage
import kotlinx.coroutines.flow.FlowCollector

internal class FilterResultCollector(
    private val fragment: WOPropertyRectifyListFragment
) : FlowCollector<Pair<DictionaryDto, DictionaryDto>> {
    override suspend fun emit(pair: Pair<DictionaryDto, DictionaryDto>) {
        // The loading indicator is hidden first, so it goes away on both success and failure.
        fragment.mLoadAction.hide()
        if (pair.first.state && pair.second.state) {
            fragment.mSpecialList.apply {
                clear()
                addAll(pair.first.value ?: listOf())
            }
            fragment.mStatusList.apply {
                clear()
                addAll(pair.second.value ?: listOf())
            }
            fragment.showDialog()
        } else {
            // The first result's message wins when both failed; "获取失败" is used only when the
            // chosen message is null.
            toastMessage((if (!pair.first.state) pair.first.message else pair.second.message) ?: "获取失败")
        }
    }

}
