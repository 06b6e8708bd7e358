/*
 * Offers two dialogs for failed items: a confirm alert that opens a distribute screen in
 * FragmentContainerActivity, and a single-choice dialog that opens one of three screens; both pass
 * info under bundle key "data".
 */
package com.cyratix.fishing.helper.logicExt.wo

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyratix.fishing.bean.transfer.wo.TransPropertyDistribute
import com.cyratix.fishing.bean.transfer.wo.TransPropertyUnqualified
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.startCommonClazz
import com.cyratix.fishing.helper.logicExt.home.orgSpecifType
import com.cyratix.fishing.helper.logicExt.onEnsureAlert
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.property.distribute.WOPropertyDistributeFragment
import com.cyratix.fishing.ui.fragment.wo.property.distribute.WOWorkplacePropertyDistributeFragment
import com.cyratix.fishing.ui.fragment.wo.property.handle.UnqualifiedHandleFragment
import com.cyratix.fishing.ui.fragment.wo.property.rectify.WOPropertyRectifyFragment
import com.cyratix.fishing.ui.fragment.wo.property.supplier.WOPropertySupplierFragment

/**
 * 不通过项创建派工单确认框
 */
fun Fragment.ensurePgAdd(info: TransPropertyDistribute) {
    requireContext().onEnsureAlert(
        msg = "是否需要针对不通过项创建派工单？",
        sureText = "创建"
    ) {
        // Only the exact value "ifm" picks the workplace variant; any other result, null included,
        // falls back to WOPropertyDistributeFragment.
        val clazz = if ("ifm" == orgSpecifType()) {
            WOWorkplacePropertyDistributeFragment::class.java
        } else WOPropertyDistributeFragment::class.java
        startAct(FragmentContainerActivity::class.java, clazz, this, bundleOf("data" to info), -1, null, -1, false)
    }
}

/**
 * 不通过项创建的工单类型选择框
 */
fun Fragment.chooseUnqualifiedAdd(info: TransPropertyUnqualified) {
    // Row order matters: title index i maps to list[i].second.
    val list = listOf(
        Pair("创建不合格整改单", WOPropertyRectifyFragment::class.java),
        Pair("创建不合格处理单", UnqualifiedHandleFragment::class.java),
        Pair("创建供方不合格单", WOPropertySupplierFragment::class.java)
    )

    val titles = list.map { it.first }

    // -1: nothing selected yet
    var posIndex: Int = -1

    // A checked index of -1 preselects no row; the choice lambda only records the index, so
    // tapping a row neither confirms nor closes.
    val dialog = AlertDialog.Builder(requireContext())
        .setTitle("请选择不通过项创建的工单类型")
        .setSingleChoiceItems(titles.toTypedArray(), posIndex) { dialog, i ->
            posIndex = i
        }
        .setNegativeButton("取消") { dialog, _ -> }
        .setPositiveButton("确定") { dialog, _ -> }
        .create()

    dialog.show()

    // Set after show(), since getButton returns null before; this replaces the default
    // auto-dismiss, keeping the dialog open while nothing is chosen.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        if (posIndex == -1) {
            toastMessage("请选择")
        } else {
            // Example: picking the second row sets posIndex 1 and opens UnqualifiedHandleFragment.
            startCommonClazz(list[posIndex].second, bundleOf("data" to info))
            dialog.dismiss()
        }
    }
}
