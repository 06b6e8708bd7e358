/*
 * Form footer with one labelled main button plus close and forward buttons, inflated from a layout
 * with the label read from XML. The main button forwards to a replaceable mCallback, while the
 * close and forward handlers install a new click listener each time they are called.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomFormSubmitDealingBtnBinding

class FormSubmitDealingBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * No-op until registerCallback replaces it; only the latest callback runs.
     */
    private var mCallback: () -> Unit = {}
    private val mBinding: CustomFormSubmitDealingBtnBinding

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FormSubmitDealingBtn, defStyleAttr, defStyleAttr)
        val text = array.getString(0)
        array.recycle()

        LayoutInflater.from(context).inflate(R.layout.custom_form_submit_dealing_btn, this, true)
        mBinding = CustomFormSubmitDealingBtnBinding.bind(this)

        // A missing text attribute leaves the label null.
        mBinding.customDealingBtn.text = text
        mBinding.customDealingBtn.setOnClickListener {
            mCallback()
        }
    }

    fun registerCallback(callback: () -> Unit) {
        mCallback = callback
    }

    fun onCloseClick(callback: () -> Unit) {
        mBinding.customBtnDealingClose.setOnClickListener { callback() }
    }

    fun onForwardClick(callback: () -> Unit) {
        mBinding.customBtnDealingForward.setOnClickListener { callback() }
    }
}
