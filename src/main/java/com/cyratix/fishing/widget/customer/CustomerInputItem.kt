/*
 * Builds a customer form row with a one-line input under a title. The title and required flag come
 * from the must and title layout attributes, read once in init and passed to setFormTitle. Callers
 * fill the input through setInputValue, read it back with getInputValue, and may lock it with
 * setIsEditOrColor.
 */
package com.cyratix.fishing.widget.customer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomCustomerInputItemBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.cyratix.fishing.widget.ViewAttrs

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
        // Only must and title are requested, and both are read before recycle() is called.
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_customer_input_item, this, true)
        mBinding = CustomCustomerInputItemBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        mBinding.customValue.hint = "请输入"
    }

    /**
     * Leading and trailing blanks are dropped, so input made only of spaces reads as an empty
     * string.
     */
    fun getInputValue(): String = mBinding.customValue.text.toString().trim()

    fun setInputValue(value: CharSequence?) {
        mBinding.customValue.setText(value)
    }

    /**
     * A locked row can't be edited and shows its value in color.
     */
    fun setIsEditOrColor(isEdit: Boolean, @ColorRes color: Int) {
        mBinding.customValue.isEnabled = isEdit
        // The color is a resource id, resolved against this view's context, and it is applied
        // whether the row is locked or not.
        mBinding.customValue.setTextColor(ContextCompat.getColor(context, color))
    }
}
