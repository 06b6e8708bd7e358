/*
 * Builds a titled multi-line input row and passes every text change, untrimmed, to one replaceable
 * callback. The title and required flag come from the must and title attributes. Unlike the
 * one-line row, it sets no default hint. Reads through getInputValue or inputValue are trimmed.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.ViewAttrs
import com.cyratix.fishing.databinding.CustomFormMultiInputBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle

/**
 * Form row with a title over a multi-line text input.
 */
class FormMultiInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormMultiInputBinding

    /**
     * Starts as a no-op, so text changes made before registerCallback are dropped.
     */
    private var mCallback: (String) -> Unit = {}

    init {
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_multi_input, this, true)
        mBinding = CustomFormMultiInputBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        mBinding.customEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every keystroke, and also for setInputValue, since setText fires text
            // watchers.
            override fun afterTextChanged(s: Editable?) = mCallback(s?.toString().orEmpty())
        })
    }

    /**
     * The text as typed, trimmed.
     */
    fun getInputValue(): String = mBinding.customEdit.text.toString().trim()

    val inputValue: String
        /**
         * JvmName keeps this Java getter apart from getInputValue().
         */
        @JvmName("inputValueText") get() = getInputValue()

    /**
     * Replaces the text and puts the cursor at its end.
     */
    fun setInputValue(value: CharSequence?) {
        mBinding.customEdit.setText(value)
        mBinding.customEdit.setSelection(mBinding.customEdit.length())
    }

    /**
     * Called with the whole text after each change; replaces any earlier callback.
     */
    fun registerCallback(callback: (String) -> Unit) {
        mCallback = callback
    }
}
