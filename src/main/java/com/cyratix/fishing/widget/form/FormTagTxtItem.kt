/*
 * Inflates a read-only row. Its title comes from the layout's title attribute, and its value is
 * set later through setValue.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.ViewAttrs
import com.cyratix.fishing.databinding.CustomFormTagTxtBinding
import com.torravik.common.ext.show

/**
 * Read-only form row: a title and its value.
 */
class FormTagTxtItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormTagTxtBinding

    init {
        val array = ViewAttrs(context, attrs, R.attr.title)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_tag_txt, this, true)
        mBinding = CustomFormTagTxtBinding.bind(this)
        mBinding.customTitle.text = title
        // The shared layout's tag view stays hidden, since nothing else in this class shows it
        // again.
        mBinding.customTag.show(false)
    }

    fun setValue(value: CharSequence?) {
        // A null value leaves the text empty.
        mBinding.customTxt.text = value
    }
}
