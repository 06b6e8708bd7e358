package com.cyratix.fishing.widget.customer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomCustomerMultiInputItemBinding

/**
 * Customer form row with a multi-line input (an address and the like).
 */
class CustomerMultiInputItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomCustomerMultiInputItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_customer_multi_input_item, this, true)
        mBinding = CustomCustomerMultiInputItemBinding.bind(this)
    }

    fun getInputValue(): String = mBinding.customValue.text.toString().trim()

    fun setInputValue(value: String) {
        mBinding.customValue.setText(value)
    }
}
