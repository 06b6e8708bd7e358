/*
 * Form footer with a labelled main button and two extra buttons, with the label read from XML when
 * the layout is inflated. Main-button clicks go through the replaceable mCallback, the other two
 * handlers set listeners directly, and hideReply removes the apply button from the layout.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomFormSubmitBtnFcloseBinding

class FormSubmitFCloseBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * No-op by default; registerCallback overwrites it rather than adding to it.
     */
    private var mCallback: () -> Unit = {}
    private val mBinding: CustomFormSubmitBtnFcloseBinding

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FormSubmitFCloseBtn, defStyleAttr, defStyleAttr)
        val text = array.getString(0)
        array.recycle()

        LayoutInflater.from(context).inflate(R.layout.custom_form_submit_btn_fclose, this, true)
        mBinding = CustomFormSubmitBtnFcloseBinding.bind(this)

        mBinding.customFBtn.text = text
        mBinding.customFBtn.setOnClickListener {
            mCallback()
        }
    }

    fun registerCallback(callback: () -> Unit) {
        mCallback = callback
    }

    fun hideReply() {
        // GONE rather than INVISIBLE, so the button takes no space; nothing in this class makes it
        // visible again.
        mBinding.customBtnApply.visibility = View.GONE
    }

    fun onFCloseClick(callback: () -> Unit) {
        mBinding.customBtnFclose.setOnClickListener { callback() }
    }

    fun onApplyClick(callback: () -> Unit) {
        mBinding.customBtnApply.setOnClickListener { callback() }
    }
}
