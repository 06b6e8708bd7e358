/*
 * Shows only a titled row. It inflates the select-row layout and binds it once to set the title
 * from the must and title attributes. No binding is kept, and no hint, value or click handling is
 * set here.
 */
package com.cyratix.fishing.widget.customer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomCustomerSelectItemBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.cyratix.fishing.widget.ViewAttrs

/**
 * Customer form row showing a time, titled from its layout.
 */
class CustomerTimeItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_customer_select_item, this, true)
        CustomCustomerSelectItemBinding.bind(this).customTitle.setFormTitle(title, required)
    }
}
