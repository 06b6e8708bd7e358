package com.cyratix.fishing.helper.logicHelper

import androidx.fragment.app.Fragment
import com.cyratix.fishing.helper.logicExt.grid.GRID_FILTERS
import com.cyratix.fishing.ui.dialog.CustomItemDialog

/**
 * The filter sheet of the grid lists: one section per GRID_FILTERS type. Confirming reports the
 * chosen value per type (types left open are absent).
 */
class GridConditionHelper(
    private val mFragment: Fragment,
    private val mCallback: (Map<String, String>) -> Unit
) {

    private var mDialog: CustomItemDialog? = null

    fun show() {
        val dialog = mDialog ?: CustomItemDialog(mFragment.requireActivity()).apply {
            buildItemList(GRID_FILTERS.map { (type, filter) ->
                CustomItemDialog.TitleItemBean(
                    filter.first, type,
                    filter.second.map { (value, name) -> CustomItemDialog.ItemBean(name, value) }
                )
            })
            buildCallback { results ->
                mCallback(results.mapNotNull { r -> r.selectItem.firstOrNull()?.let { r.type to it } }.toMap())
            }
        }.also { mDialog = it }
        dialog.show()
    }
}
