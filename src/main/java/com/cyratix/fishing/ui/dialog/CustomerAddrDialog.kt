/*
 * Picks a payer. mCustomers becomes radio rows in customerContainer, where each row's child index
 * equals its list index. mSelect holds that index or one of the two constants. select is the one
 * place that updates the check states and enables the name and phone inputs. Before the view
 * exists it only stores the index, and showCustomers applies it later. Submit builds a
 * CustomerPhone from the typed inputs or the chosen customer, or stops with a toast.
 */
package com.cyratix.fishing.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.annotation.StyleRes
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.grid.HouseUserInfo
import com.cyratix.fishing.databinding.DialogCustomerChooseBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.defString
import com.github.gzuliyujiang.dialog.BottomDialog

/**
 * Bottom sheet choosing who pays: one of the house's customers, or another person typed in (name
 * and phone). Index -1 is the typed-in person, -2 nothing chosen.
 */
class CustomerAddrDialog(
    activity: Activity,
    @StyleRes themeResId: Int = R.style.DialogTheme_Sheet
) : BottomDialog(activity, themeResId) {

    /**
     * Not set until createContentView. The public methods check isInitialized, so they may be
     * called before the sheet is shown.
     */
    private lateinit var mBinding: DialogCustomerChooseBinding

    private val mCustomers = mutableListOf<HouseUserInfo>()
    /**
     * Starts with nothing chosen, so submitting at once shows a toast.
     */
    private var mSelect = INDEX_NONE

    private var mCallback: (CustomerPhone) -> Unit = {}

    override fun createContentView(): View {
        mBinding = DialogCustomerChooseBinding.inflate(LayoutInflater.from(context))
        mBinding.dialogTitle.setTitle("选择付款人")
        mBinding.dialogTitle.registerCloseListener { dismiss() }
        // btnRadio is the row for the typed-in person.
        mBinding.btnRadio.setOnClickListener { select(INDEX_OTHER) }
        mBinding.btnSubmit.registerCallback { onSubmit() }
        showCustomers()
        return mBinding.root
    }

    fun registerCallback(callback: (CustomerPhone) -> Unit) {
        mCallback = callback
    }

    /**
     * mSelect is kept as a plain index, so after a new list it points to whoever now sits at that
     * position. An index past the end leaves no row checked, and submit then asks for a choice.
     */
    fun resetCustomer(list: List<HouseUserInfo>) {
        mCustomers.clear()
        mCustomers.addAll(list)
        if (::mBinding.isInitialized) showCustomers()
    }

    /**
     * Selects a row; for the typed-in person name and phone fill its inputs.
     */
    fun changeRadioSelect(index: Int, name: String?, phone: String?) {
        // If the view does not exist yet, name and phone are dropped and only the index is kept.
        if (index == INDEX_OTHER && ::mBinding.isInitialized) {
            mBinding.editName.setInputValue(name.orEmpty())
            mBinding.editPhone.setInputValue(phone.orEmpty())
        }
        select(index)
    }

    private fun showCustomers() {
        val container = mBinding.customerContainer
        // The rows are rebuilt so their indices match the new list.
        container.removeAllViews()
        mCustomers.forEachIndexed { i, info ->
            container.addView(RadioButton(context).apply {
                text = "${info.ownerName.defString()}  ${info.cellphone.defString()}"
                setOnClickListener { select(i) }
            })
        }
        // Applies the stored selection to the new rows.
        select(mSelect)
    }

    private fun select(index: Int) {
        mSelect = index
        if (!::mBinding.isInitialized) return
        val container = mBinding.customerContainer
        // -1 and -2 match no child, so in those cases every customer row is unchecked.
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? RadioButton)?.isChecked = i == index
        }
        val other = index == INDEX_OTHER
        mBinding.btnRadio.isSelected = other
        mBinding.editName.isEnabled = other
        mBinding.editPhone.isEnabled = other
    }

    private fun onSubmit() {
        val phone = when {
            mSelect == INDEX_OTHER -> {
                val name = mBinding.editName.getInputValue()
                val number = mBinding.editPhone.getInputValue()
                // The return leaves onSubmit, so the sheet stays open when either input is empty.
                if (name.isEmpty() || number.isEmpty()) return "请填写付款人姓名和电话".toastMessage()
                CustomerPhone(name, number)
            }
            // Null name or phone becomes an empty string. This branch does not check for empty
            // values.
            mSelect in mCustomers.indices -> mCustomers[mSelect].let {
                CustomerPhone(it.ownerName.orEmpty(), it.cellphone.orEmpty())
            }
            else -> return "请选择付款人".toastMessage()
        }
        // The sheet is dismissed before the callback runs.
        dismiss()
        mCallback(phone)
    }

    data class CustomerPhone(val name: String, val phone: String)

    companion object {
        private const val INDEX_OTHER = -1
        private const val INDEX_NONE = -2
    }
}
