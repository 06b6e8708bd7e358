/*
 * Fetches the complaint category tree in the activity's lifecycle scope. The tree goes to the
 * shared repair-type picker, with the stored callback, only when the request succeeds and the tree
 * is non-empty; every other outcome ends in a toast. setCallback must be called before show,
 * because the callback is read when the picker opens.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.list.repair.RepairType
import com.cyratix.fishing.ui.fragment.wo.list.repair.WOCustomerRepairTypesDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 投诉类别选择: loads the complaint category tree, then lets the user walk it; the chosen path
 * (first level first) goes to the callback.
 */
class WOPgComplainTypesDialog(private val activity: FragmentActivity) {

    /**
     * Defaults to a no-op, so show works even when no callback was set.
     */
    private var mCallback: (List<RepairType>) -> Unit = {}

    fun setCallback(callback: (List<RepairType>) -> Unit) {
        mCallback = callback
    }

    fun show() {
        activity.lifecycleScope.launch {
            simpleRequest { ServiceFactory.woApiService.complainTypeTree() }
                .composeDeny(true)
                .catch { toastMessage(it.message ?: "获取投诉类别失败") }
                .collect { dto ->
                    val tree = dto.value.orEmpty()
                    // An empty tree counts as a failure even when state is true.
                    if (!dto.state || tree.isEmpty()) {
                        toastMessage(dto.message ?: "暂无投诉类别")
                        return@collect
                    }
                    WOCustomerRepairTypesDialog(activity, tree, mCallback, "投诉类别").show()
                }
        }
    }
}
