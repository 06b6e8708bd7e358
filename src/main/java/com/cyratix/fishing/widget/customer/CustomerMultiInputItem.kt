/*
 * Builds a customer form row with a title above a multi-line input whose hint is set in init. The
 * title and required flag come from the must and title attributes through setFormTitle. It has no
 * lock and no change callback: callers only write the text with setInputValue and read it with
 * getInputValue.
 */
package com.cyratix.fishing.widget.customer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomCustomerMultiInputItemBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.cyratix.fishing.widget.ViewAttrs

/**
 * Customer form row with a multi-line input.
 */
class CustomerMultiInputItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomCustomerMultiInputItemBinding

    init {
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_customer_multi_input_item, this, true)
        mBinding = CustomCustomerMultiInputItemBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        mBinding.customValue.hint = "请输入"
    }

    /**
     * Trimmed, so text made only of spaces or line breaks reads as empty.
     */
    fun getInputValue(): String = mBinding.customValue.text.toString().trim()

    fun setInputValue(value: CharSequence?) {
        mBinding.customValue.setText(value)
    }
}
