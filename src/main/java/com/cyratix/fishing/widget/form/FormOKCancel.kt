/*
 * Builds a two-button form footer. Its labels come from the left_text and right_text attributes,
 * with fixed defaults when either is absent, and its actions are attached later through onDeny and
 * onOk.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.ViewAttrs
import com.cyratix.fishing.databinding.CustomFormOkCancelBinding

/**
 * A pair of form buttons: deny on the left, ok on the right.
 */
class FormOKCancel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormOkCancelBinding

    init {
        val array = ViewAttrs(context, attrs, R.attr.left_text, R.attr.right_text)
        // The left button denies, the right one agrees.
        val denyText = array.getString(R.attr.left_text)
        val okText = array.getString(R.attr.right_text)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_ok_cancel, this, true)
        mBinding = CustomFormOkCancelBinding.bind(this)
        mBinding.customBtnDeny.text = denyText ?: "驳回"
        mBinding.customBtnSure.text = okText ?: "同意"
    }

    fun onOk(action: () -> Unit) {
        // Sets the button's click listener, so a later call replaces the earlier action.
        mBinding.customBtnSure.setOnClickListener { action() }
    }

    fun onDeny(action: () -> Unit) {
        mBinding.customBtnDeny.setOnClickListener { action() }
    }
}
