/*
 * Click and dialog helpers for scheduling screens. registerOrgListener attaches a single-choice
 * organisation picker to a TextView and reports a different choice through a callback.
 * showCustomDialog keeps one dialog and its binding in top-level state, rebuilding them when they
 * are absent or belong to another activity. It rewires both buttons on every call, and dismissing
 * the dialog clears that state so the next call inflates afresh.
 */
package com.cyratix.fishing.helper.logicExt.scheduling

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomMyDialogBinding
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.CustomSinglePicker
import com.cyratix.fishing.ui.fragment.scheduling.NotificationLetterFragment
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

fun TextView.registerOrgListener(
    activity: Activity,
    orgList: ArrayList<String>,
    selectOrgFn: () -> String,
    action: (String) -> Unit
) {
    this.setOnClickListener {
        // The copy is made on each click, so the indexes the picker returns match this list even
        // if orgList changes afterwards.
        val list = orgList.map { it }
        val picker = CustomSinglePicker(activity)
        // indexOf gives -1 when the current selection is not in the list.
        val indexOf = list.indexOf(selectOrgFn.invoke())
        picker.show()
        picker.setCustomTitle("选择组织")
            .setDateList(list, indexOf)
            .registerCallback { i ->
                // only report a change when a different organisation was picked
                if (list[i] != selectOrgFn.invoke()) {
                    action.invoke(list[i])
                }
            }
    }
}

/**
 * These are top-level, so they are shared by every caller. Later calls from the same activity reuse
 * the dialog while it has not been dismissed.
 */
var binding: CustomMyDialogBinding? = null
var dialog: AlertDialog? = null

// the dialog is created per activity and released when it is dismissed
fun Activity.showCustomDialog(isZgh: Boolean, lsit: List<ScheduingOrdersInfo>, action: () -> Unit) {
    // Compares the binding's context with this activity, so a dialog built for one activity is not
    // shown from another.
    if (dialog == null || binding?.root?.context != this) {
        binding = CustomMyDialogBinding.inflate(layoutInflater)
        dialog = AlertDialog.Builder(this, R.style.Theme_dialog).apply {
            setView(binding?.root)
            setOnDismissListener {
                binding = null
                dialog = null
            }
        }.create()
    }
    // Texts and click listeners are set on every call, so a reused dialog acts on the newest lsit
    // and action.
    binding?.apply {
        tvTitle.text = if (isZgh) "确认作废选中工单" else "确认作废选中工单"
        tvBt1.apply {
            text = if (isZgh) "有效工单,转告知函" else "取消"
            setOnClickListener {
                if (isZgh) {
                    // Reads lsit[0], so lsit must be non-empty whenever isZgh is true.
                    startAct(
                        FragmentContainerActivity::class.java,
                        NotificationLetterFragment::class.java,
                        this@showCustomDialog,
                        bundleOf("data" to lsit[0]),
                        -1,
                        null,
                        -1,
                        false
                    )
                }
                dialog?.dismiss()
            }
        }
        tvBt2.apply {
            text = if (isZgh) "无效工单,直接作废" else "确认"
            setOnClickListener {
                // Dismisses before running action, so action runs only after the dialog has been
                // told to close.
                dialog?.dismiss()
                action.invoke()
            }
        }
    }
    dialog?.show()
}
