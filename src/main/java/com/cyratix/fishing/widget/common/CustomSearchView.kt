/*
 * Search bar that inflates its layout into itself and reports text to one external callback.
 * Typing and clearing report through afterTextChanged, and the keyboard search action reports the
 * current text again. The clear button shows only while the input is focused and not empty. Two
 * attributes control whether a back button finishes the host activity and whether the top padding
 * is set to zero.
 */
package com.cyratix.fishing.widget.common

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomSearchViewBinding
import com.torravik.common.ext.show

class CustomSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    val mBinding: CustomSearchViewBinding
    /// 外部注册的监听回调
    private var mCallback: (String) -> Unit = {}
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView, defStyleAttr, defStyleAttr)
        val hasBackable = array.getBoolean(R.styleable.CustomSearchView_v_backable, true)
        val rightRight = array.getBoolean(R.styleable.CustomSearchView_v_right_right, true)
        array.recycle()
        val view = LayoutInflater.from(context).inflate(R.layout.custom_search_view, this, true)

        mBinding = CustomSearchViewBinding.bind(view)
        mBinding.customInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                if (mBinding.customInput.isFocused) {
                    onTextChange()
                }
                val searchText = s?.toString() ?: ""
                // The callback runs on every change, including setText(null) from the clear
                // button, which reports an empty string.
                mCallback.invoke(searchText)
            }
        })
        mBinding.customInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mBinding.customClear.show(false)
            } else {
                onTextChange()
            }
        }
        // 搜索事件，需要相应监听然后回调
        mBinding.customInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mCallback.invoke(mBinding.customInput.text.toString())
            }
            // Returning true consumes every editor action, not only search, so the keyboard's
            // default handling does not run.
            true
        }
        onTextChange()
        // 返回
        mBinding.customBack.show(hasBackable)
        // The click finishes the host only when the context is an Activity; otherwise it does
        // nothing.
        if (hasBackable) {
            mBinding.customBack.setOnClickListener {
                (context as? Activity)?.finish()
            }
        }
        // 顶部边距
        if (!rightRight) {
            view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
        }
        // 清空
        mBinding.customClear.setOnClickListener {
            mBinding.customInput.setText(null)
        }
    }

    private fun onTextChange() {
        mBinding.customClear.show(mBinding.customInput.length() > 0)
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun registerChangeListener(callback: (String) -> Unit) {
        mCallback = callback
    }

    fun setHintString(input: String) {
        mBinding.customInput.hint = input
    }
}
