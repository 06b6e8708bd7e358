package com.cyratix.fishing.helper.logicExt.award

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cyratix.fishing.bean.result.award.GridSimpleInfo
import com.cyratix.fishing.helper.ext.defString

/**
 * 网格选择: when [enable], a click lists [gridList] with the current grid checked, and a pick
 * other than the current one goes to [onSelect]. Disabled, the view does not react.
 */
fun TextView.registerArrowListener(
    enable: Boolean,
    activity: Activity,
    gridList: List<GridSimpleInfo>,
    current: () -> GridSimpleInfo,
    onSelect: (GridSimpleInfo) -> Unit
) {
    isEnabled = enable
    if (!enable) {
        setOnClickListener(null)
        isClickable = false
        return
    }
    setOnClickListener {
        val names = gridList.map { it.gridName.defString() }.toTypedArray()
        val currentInfo = current()
        val checked = gridList.indexOf(currentInfo)
        AlertDialog.Builder(activity)
            .setTitle("选择网格")
            .setSingleChoiceItems(names, checked) { dialog, which ->
                dialog.dismiss()
                val select = gridList[which]
                if (select != currentInfo) onSelect(select)
            }
            .setNegativeButton("取消", null)
            .create().show()
    }
}
