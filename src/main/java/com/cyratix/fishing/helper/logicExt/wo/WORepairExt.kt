/*
 * Wires a form pick item to the repair-category picker. The click callback reads the area and
 * fetches that area's category tree in the activity's lifecycle scope. Only a successful,
 * non-empty answer opens the dialog. The chosen path is then copied into the caller's sparse array
 * and shown as the item's selection. A failed or empty load leaves the earlier choice in the array
 * untouched.
 */
package com.cyratix.fishing.helper.logicExt.wo

import android.app.Activity
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.list.repair.RepairType
import com.cyratix.fishing.ui.fragment.wo.list.repair.WOCustomerRepairTypesDialog
import com.cyratix.fishing.widget.form.FormPickItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 报修类别选择: a click loads the category tree of the area given by [areaFn] (toasting
 * [areaTip] while no area is chosen) and opens the level picker. The chosen path is written to
 * [typeSA] (key 0, 1, 2 = level) and shown here as "一级-二级-三级".
 */
fun FormPickItem.onRepairSelect(typeSA: SparseArray<RepairType>, areaTip: String, areaFn: () -> String?) {
    registerDialogCallback {
        // The area is read on each click rather than once at setup, so it reflects the current
        // area field.
        val area = areaFn()
        if (area.isNullOrBlank()) {
            toastMessage(areaTip)
            return@registerDialogCallback
        }
        // Without a FragmentActivity there is no lifecycle scope to run the request in, so the
        // click does nothing.
        val activity = context as? FragmentActivity ?: return@registerDialogCallback
        activity.lifecycleScope.launch {
            simpleRequest { ServiceFactory.woApiService.repairTypeTree(area) }
                .composeDeny(true)
                .catch { toastMessage(it.message ?: "获取报修类别失败") }
                .collect { dto ->
                    val tree = dto.value.orEmpty()
                    // A failed state and an empty tree are handled the same way: a toast,
                    // preferring the server's message.
                    if (!dto.state || tree.isEmpty()) {
                        toastMessage(dto.message ?: "暂无报修类别")
                        return@collect
                    }
                    showRepairTypes(activity, tree, typeSA)
                }
        }
    }
}

private fun FormPickItem.showRepairTypes(activity: Activity, tree: List<RepairType>, typeSA: SparseArray<RepairType>) {
    WOCustomerRepairTypesDialog(activity, tree, { path ->
        typeSA.clear()
        // The array is cleared first so a shorter path leaves no stale level. For example, two
        // levels chosen after an earlier three would otherwise keep key 2.
        path.forEachIndexed { index, type -> typeSA.put(index, type) }
        val name = path.joinToString("-") { it.dataName.orEmpty() }
        // The value is the deepest level's key. For example, the path A, B, C gives the name
        // "A-B-C" and the key of C.
        selectItem(SelectItem(name, path.last().dataKey.orEmpty()))
    }).show()
}
