package com.cyratix.fishing.helper.logicHelper

import androidx.fragment.app.Fragment
import com.cyratix.fishing.helper.logicExt.grid.GRID_FILTERS
import com.cyratix.fishing.ui.dialog.CustomItemDialog

/**
 * The filter sheet of the grid lists: one section per grid filter (GRID_FILTERS), one choice
 * each. Confirming hands the chosen values (filter type to value, unchosen ones left out) to the
 * callback.
 */
class GridConditionHelper(
    private val mFragment: Fragment,
    private val mCallback: (Map<String, String>) -> Unit
) {

    private var mDialog: CustomItemDialog? = null

    fun show() {
        val dialog = mDialog ?: CustomItemDialog(mFragment.requireActivity())
            .buildItemList(GRID_FILTERS.map { (type, filter) ->
                CustomItemDialog.TitleItemBean(
                    filter.first,
                    type,
                    filter.second.map { (value, name) -> CustomItemDialog.ItemBean(name, value) }
                )
            })
            .buildCallback { all ->
                val condition = linkedMapOf<String, String>()
                for (result in all) {
                    result.selectItem.firstOrNull()?.let { condition[result.type] = it }
                }
                mCallback(condition)
            }
            .also { mDialog = it }
        dialog.show()
    }
}
