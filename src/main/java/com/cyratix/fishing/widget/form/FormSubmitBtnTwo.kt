/*
 * Two-button form footer whose left and right labels come from XML attributes and can be changed
 * later with setLRText. Each button's listener is fixed at construction and calls a stored
 * callback, so onLeftClick and onRightClick only swap the callback it forwards to.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomFormSubmitBtnTwoBinding

class FormSubmitBtnTwo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both callbacks default to no-ops, so clicks before registration are ignored.
     */
    private var mLeftCallback: () -> Unit = {}
    private var mRightCallback: () -> Unit = {}
    private val mBinding: CustomFormSubmitBtnTwoBinding

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FormSubmitBtnTwo, defStyleAttr, defStyleAttr)
        val left = array.getString(0)
        val right = array.getString(1)
        array.recycle()

        LayoutInflater.from(context).inflate(R.layout.custom_form_submit_btn_two, this, true)
        mBinding = CustomFormSubmitBtnTwoBinding.bind(this)
        // Must follow bind, since setLRText writes through mBinding; a missing attribute yields
        // null text.
        setLRText(left, right)

        mBinding.customBtnLeft.setOnClickListener {
            mLeftCallback()
        }
        mBinding.customBtnRight.setOnClickListener {
            mRightCallback()
        }
    }

    fun onLeftClick(callback: () -> Unit) {
        mLeftCallback = callback
    }

    fun onRightClick(callback: () -> Unit) {
        mRightCallback = callback
    }

    fun setLRText(leftText: String?, rightText: String?) {
        mBinding.customBtnLeft.text = leftText
        mBinding.customBtnRight.text = rightText
    }
}
