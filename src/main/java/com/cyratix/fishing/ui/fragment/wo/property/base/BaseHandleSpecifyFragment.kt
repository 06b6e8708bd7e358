/*
 * Base fragment whose helper connects a form pick item to LiveData. Opening the picker runs the
 * caller's callback, and confirming a choice writes the picked SelectItem into the given
 * MutableLiveData.
 */
package com.cyratix.fishing.ui.fragment.wo.property.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.ui.base.BaseViewModelFragment
import com.cyratix.fishing.widget.form.FormPickItem

abstract class BaseHandleSpecifyFragment<B : ViewBinding> : BaseViewModelFragment<B>() {
    override fun initModel() {

    }

    protected fun initItem(
        pickItem: FormPickItem,
        selectedItemLiveData: MutableLiveData<SelectItem>,
        mChoiceList: LiveData<List<SelectItem>>,
        dialogCallback: () -> Unit
    ) {
        pickItem.registerDialogCallback {
            dialogCallback()
        }
        pickItem.registerConfirmCallback {
            selectedItemLiveData.value = it
        }
        // Open the picker once the choice list has been loaded
        mChoiceList.observe(this@BaseHandleSpecifyFragment) {
            // This runs on every choice-list emission, including a value the LiveData already
            // holds when the fragment starts observing.
            pickItem.showDialog()
        }
    }
}
