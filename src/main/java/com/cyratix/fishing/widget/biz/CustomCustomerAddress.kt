/*
 * Shows the chosen customer's name and phone, and lets the user change them through a
 * CustomerAddrDialog that is built the first time it is needed. initCustomer fills the list and
 * preselects its first entry. setSelect stores the index passed to the dialog, and the modify
 * button opens the dialog. A pick made in the dialog comes back through showPhoneInfo, which
 * stores it and updates both text views before the confirm callback runs. The context is cast to
 * Activity, so the view must be inflated with an Activity context.
 */
package com.cyratix.fishing.widget.biz

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.grid.HouseUserInfo
import com.cyratix.fishing.databinding.CustomCustomerAddressBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.ui.dialog.CustomerAddrDialog

class CustomCustomerAddress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mDialog: CustomerAddrDialog? = null

    private val mCustomerList = mutableListOf<HouseUserInfo>()
    private var mCustomerPhone: CustomerAddrDialog.CustomerPhone? = null

    private var mChooseCompleteCallback: () -> Unit = {}
    private var mShowCompleteCallback: () -> Unit = {}

    private val mBinding: CustomCustomerAddressBinding

    /**
     * Preselected radio index handed to the dialog, together with the current name and phone; -2
     * is the default both here and in setSelect.
     */
    private var index: Int = -2

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_customer_address, this, true)
        mBinding = CustomCustomerAddressBinding.bind(this)
        mBinding.customBtnModify.setOnClickListener {
            showDialog()
        }
    }

    private fun getMActivity(): Activity {
        return context as Activity
    }

    private fun showDialog() {
        // The customer list, index and current contact are handed over only when the dialog is
        // first built. Later opens reuse that dialog as it stands, so initCustomer or setSelect
        // calls made after that point do not reach it.
        if (mDialog == null) {
            val customerAddrDialog = CustomerAddrDialog(getMActivity())
            mDialog = customerAddrDialog
            customerAddrDialog.registerCallback {
                // Stores the pick before the confirm callback runs, so customerPhone already
                // returns it when the callback reads it.
                showPhoneInfo(it)
                mChooseCompleteCallback.invoke()
            }
            customerAddrDialog.show()
            customerAddrDialog.resetCustomer(mCustomerList)
            customerAddrDialog.changeRadioSelect(index, mCustomerPhone?.name, mCustomerPhone?.phone)
        } else {
            mDialog?.show()
        }
    }

    fun setSelect(index: Int = -2) {
        this.index = index
    }

    fun showPhoneInfo(info: CustomerAddrDialog.CustomerPhone?) {
        mCustomerPhone = info
        mBinding.customName.text = defString(info?.name)
        mBinding.customAddress.text = defString(info?.phone)
    }

    fun initCustomer(customerList: List<HouseUserInfo>) {
        mCustomerList.clear()
        mCustomerList.addAll(customerList)
        // With an empty list, showPhoneInfo receives null. Otherwise a null owner name or
        // cellphone on the first entry becomes an empty string.
        val info = if (mCustomerList.isNotEmpty()) {
            mCustomerList.first().let {
                CustomerAddrDialog.CustomerPhone(it.ownerName ?: "", it.cellphone ?: "")
            }
        } else null
        showPhoneInfo(info)
    }

    fun registerConfirm(callback: () -> Unit) {
        mChooseCompleteCallback = callback
    }

    fun registerShow(callback: () -> Unit) {
        mShowCompleteCallback = callback
    }

    val customerPhone get() = mCustomerPhone
}
