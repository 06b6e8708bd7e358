/*
 * Inflates the card title layout and hides the action text at first. The action is shown only once
 * setAction gives it a label and a click listener, and setTitle sets the title.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomCustomerDetailTitleBinding
import com.torravik.common.ext.show

/**
 * Title of a customer info card, with an optional action on the right.
 */
class CustomerDetailTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomCustomerDetailTitleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_customer_detail_title, this, true)
        mBinding = CustomCustomerDetailTitleBinding.bind(this)
        // Hidden so that cards without an action show only the title.
        mBinding.customActionTitle.show(false)
    }

    fun setTitle(title: CharSequence?) {
        mBinding.customTitle.text = title
    }

    /**
     * Calling again replaces the label and the listener; no method here hides the action once it
     * is shown.
     */
    fun setAction(action: CharSequence, listener: () -> Unit) {
        mBinding.customActionTitle.text = action
        mBinding.customActionTitle.show(true)
        mBinding.customActionTitle.setOnClickListener { listener() }
    }
}
