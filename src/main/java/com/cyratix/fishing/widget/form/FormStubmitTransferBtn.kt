/*
 * A form footer with two buttons. The title is read from the FormSubmitBtn styleable and shown on
 * customBtnDirectly. Callers attach their actions afterwards: registerCallback binds customBtn.
 * onApplyClick and onForwardClick both bind customBtnDirectly, so whichever is called last decides
 * what that button does.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomFormSubmitTransferBtnBinding

class FormStubmitTransferBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding: CustomFormSubmitTransferBtnBinding

    // 回调函数
    private var mCallback: () -> Unit = {}

    init {
        val array =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.FormSubmitBtn,
                defStyleAttr,
                defStyleAttr
            )
        val title = array.getString(1)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_submit_transfer_btn, this, true)
        mBinding = CustomFormSubmitTransferBtnBinding.bind(this)
        // Only the direct button gets the title text.
        mBinding.customBtnDirectly.text = title
    }

    fun registerCallback(callback: () -> Unit) {
        // Each call replaces the earlier listener on customBtn.
        mBinding.customBtn.setOnClickListener {
            callback.invoke()
        }
    }

    fun onApplyClick(callback: () -> Unit) {
        mBinding.customBtnDirectly.setOnClickListener {
            callback.invoke()
        }
    }

    fun onForwardClick(callback: () -> Unit) {
        mBinding.customBtnDirectly.setOnClickListener {
            callback.invoke()
        }
    }


}
