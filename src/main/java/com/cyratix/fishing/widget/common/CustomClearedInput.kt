package com.cyratix.fishing.widget.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomClearedInputBinding
import com.torravik.common.ext.alphaEnable
import com.torravik.common.ext.show

/// 带清除按钮的EditText
class CustomClearedInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    private val mBinding: CustomClearedInputBinding
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomClearedInput, defStyleAttr, defStyleAttr)
        val hint = array.getString(R.styleable.CustomClearedInput_v_hint)
        val bg = array.getResourceId(R.styleable.CustomClearedInput_v_bg, R.drawable.shape_gray_bg_radius)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_cleared_input, this, true)
        // The layout was inflated straight into this view, so the binding is made on this.
        mBinding = CustomClearedInputBinding.bind(this)
        mBinding.customInput.hint = hint
        mBinding.llOutside.background = context.resources.getDrawable(bg)
        mBinding.customInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Only a focused field updates the clear button, so setInputValue on an unfocused
                // field does not reveal it.
                if (mBinding.customInput.isFocused) {
                    onTextChange()
                }
            }
        })
        // The button hides on focus loss and is re-checked on focus gain from the current length.
        mBinding.customInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mBinding.customClear.show(false)
            } else {
                onTextChange()
            }
        }
        // Sets the initial button state from any text already present.
        onTextChange()
    }

    private fun onTextChange() {
        mBinding.customClear.show(mBinding.customInput.length() > 0)
    }

    fun getInputValue(): String {
        // Leading and trailing spaces are trimmed here but are kept by setInputValue.
        return mBinding.customInput.text.toString().trim()
    }

    fun setInputValue(txt: String) {
        mBinding.customInput.setText(txt)
    }

    fun enableEdit(enable: Boolean) {
        mBinding.customInput.alphaEnable(enable)
    }
}
