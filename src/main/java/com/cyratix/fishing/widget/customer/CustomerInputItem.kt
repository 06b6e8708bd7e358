package com.cyratix.fishing.widget.customer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomCustomerInputItemBinding

/**
 * Customer form row with a one-line input.
 */
class CustomerInputItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomCustomerInputItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_customer_input_item, this, true)
        mBinding = CustomCustomerInputItemBinding.bind(this)
    }

    fun getInputValue(): String = mBinding.customValue.text.toString().trim()

    fun setInputValue(value: String) {
        mBinding.customValue.setText(value)
    }

    /**
     * Locks or unlocks the input; [color] is the text colour it then shows.
     */
    fun setIsEditOrColor(isEdit: Boolean = true, @ColorRes color: Int) {
        mBinding.customValue.isEnabled = isEdit
        mBinding.customValue.setTextColor(ContextCompat.getColor(context, color))
    }
}
