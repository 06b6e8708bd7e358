/*
 * Composite form footer with a main submit button and a row of three optional action buttons. It
 * inflates a layout into this FrameLayout and reads the button label and the row's starting
 * visibility from XML attributes. Clicks on the main button go through the swappable mCallback,
 * while each action button gets its listener directly when its handler is registered.
 * showActionBtn picks which action buttons appear and then redoes their left margins.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomFormSubmitBtnBinding
import com.torravik.common.ext.alphaEnable
import com.torravik.common.ext.childSequence
import com.torravik.common.ext.show

class FormSubmitBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Starts as a no-op, so clicks before registerCallback do nothing; registering again replaces
     * the callback rather than adding one.
     */
    private var mCallback: () -> Unit = {}
    private val mBinding: CustomFormSubmitBtnBinding

    init {
        // Indices 0 and 1 are positions in the FormSubmitBtn styleable array, so reordering its
        // attributes changes what is read; the values are copied out before recycle.
        val array = context.obtainStyledAttributes(attrs, R.styleable.FormSubmitBtn, defStyleAttr, defStyleAttr)
        val text = array.getString(1)
        val showAct = array.getBoolean(0, false)
        array.recycle()

        LayoutInflater.from(context).inflate(R.layout.custom_form_submit_btn, this, true)
        mBinding = CustomFormSubmitBtnBinding.bind(this)

        mBinding.customBtn.text = text
        mBinding.customBtn.setOnClickListener {
            mCallback()
        }

        mBinding.vWoContainer.show(showAct)
    }

    fun showAction(show: Boolean) {
        mBinding.vWoContainer.show(show)
    }

    fun registerCallback(callback: () -> Unit) {
        mCallback = callback
    }

    fun onDelayClick(callback: () -> Unit) {
        mBinding.customBtnDelay.setOnClickListener { callback() }
    }

    fun onCloseClick(callback: () -> Unit) {
        mBinding.customBtnClose.setOnClickListener { callback() }
    }

    fun onForwardClick(callback: () -> Unit) {
        mBinding.customBtnForward.setOnClickListener { callback() }
    }

    fun submitEnable(enable: Boolean) {
        mBinding.customBtn.alphaEnable(enable)
    }

    fun showActionBtn(
        firstBtn: Boolean = false,
        midBtn: Boolean = false,
        lastBtn: Boolean = false,
    ) {
        mBinding.customBtnDelay.show(firstBtn)
        mBinding.customBtnClose.show(midBtn)
        mBinding.customBtnForward.show(lastBtn)

        val margin = resources.getDimensionPixelOffset(R.dimen.common_space)

        // The first shown button sits flush left; the others are spaced apart
        mBinding.vWoContainer.childSequence().filter { it.visibility == View.VISIBLE }.forEachIndexed { index, view ->
            val lp = view.layoutParams as LinearLayout.LayoutParams
            // Example: with only close and forward shown, close is index 0 and gets 0, and forward
            // gets common_space. Every visible child is reassigned on each call, so stale margins
            // from an earlier combination are overwritten.
            lp.leftMargin = when (index) {
                0 -> 0
                else -> margin
            }
            // Setting layoutParams back makes the view request a new layout with the changed
            // margin.
            view.layoutParams = lp
        }
    }
}
