/*
 * Makes a TextView open a single-choice organisation picker and reports only picks that differ
 * from selectOrgFn's current value.
 */
package com.cyratix.fishing.helper.logicExt.pool

import android.app.Activity
import android.widget.TextView
import com.cyratix.fishing.ui.dialog.CustomSinglePicker

fun TextView.registerOrgListener(
    activity: Activity,
    orgList: ArrayList<String>,
    selectOrgFn: () -> String,
    action: (String) -> Unit
) {
    setOnClickListener {
        // The list is snapshotted per click, so the callback's indices match what the picker
        // showed.
        val currentList = orgList.toList()
        val picker = CustomSinglePicker(activity)
        val index = currentList.indexOf(selectOrgFn())
        picker.show()
        picker.setCustomTitle("选择组织")
            .setDateList(currentList, index)
            .registerCallback {
                if (currentList[it] != selectOrgFn()) {
                    action(currentList[it])
                }
            }
    }
}
