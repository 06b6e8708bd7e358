/*
 * Builds a titled one-line input row that forwards every text change to one replaceable callback.
 * The title and required flag come from the must and title attributes. A hint set in the layout is
 * kept; otherwise a default is set. Reads are trimmed, while the callback gets the raw text.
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
import com.cyratix.fishing.databinding.CustomFormInputItemBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle

/**
 * Form row with a title and a one-line text input.
 */
class FormInputItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormInputItemBinding

    private var mCallback: (String) -> Unit = {}

    init {
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_input_item, this, true)
        mBinding = CustomFormInputItemBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        if (mBinding.customValue.hint.isNullOrEmpty()) mBinding.customValue.hint = "请输入"
        mBinding.customValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // setText also triggers this watcher, so setInputValue notifies the callback as well.
            override fun afterTextChanged(s: Editable?) = mCallback(s?.toString().orEmpty())
        })
    }

    /**
     * The text as typed, trimmed.
     */
    fun getInputValue(): String = mBinding.customValue.text.toString().trim()

    val inputValue: String
        /**
         * JvmName keeps this Java getter from clashing with getInputValue().
         */
        @JvmName("inputValueText") get() = getInputValue()

    fun setInputValue(value: CharSequence?) {
        mBinding.customValue.setText(value)
        // Moves the cursor to the end of the new text.
        mBinding.customValue.setSelection(mBinding.customValue.length())
    }

    /**
     * Called with the whole text after each change; replaces any earlier callback.
     */
    fun registerCallback(callback: (String) -> Unit) {
        mCallback = callback
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The FrameLayout's enabled state doesn't reach its children, so the input is disabled
        // explicitly.
        mBinding.customValue.isEnabled = enabled
    }
}
