package com.cyratix.fishing.helper.logicExt.wo

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.widget.form.FormPickItem

/**
 * A picker fed by view-model LiveData: a tap runs [itemShowCallback] (which loads [choices]),
 * each loaded list opens in the picker, and the confirmed choice goes to [selected];
 * [itemChangeCallback] runs when it differs from the one before. Clearing [selected] clears the
 * picker.
 */
fun Fragment.initForItem(
    pickItem: FormPickItem,
    selected: MutableLiveData<SelectItem?>,
    choices: LiveData<List<SelectItem>>,
    itemChangeCallback: () -> Unit = {},
    itemShowCallback: () -> Unit,
) {
    pickItem.registerDialogCallback { itemShowCallback() }
    pickItem.registerConfirmCallback {
        val changed = selected.value?.value != it.value
        selected.value = it
        if (changed) itemChangeCallback()
    }
    var shown: List<SelectItem>? = null
    val stored = choices.value
    choices.observe(viewLifecycleOwner) { list ->
        if (list === shown) return@observe
        shown = list
        pickItem.resetDataList(list, list.indexOfFirst { it.value == selected.value?.value })
        if (list.isEmpty() || list === stored) return@observe
        pickItem.showDialog(0)
    }
    selected.observe(viewLifecycleOwner) { if (it == null) pickItem.resetDataList(choices.value.orEmpty()) }
}
