/*
 * Text field with a clear button, built by inflating a layout and adding it at full width with
 * wrapped height. The clear button shows only while the field is focused and not empty, and a
 * click on it empties the field. inputText returns the text with surrounding whitespace trimmed.
 */
package com.cyratix.fishing.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.cyratix.fishing.R
import com.torravik.common.ext.show
import com.torravik.common.helper.EmptyTextWatcher

class EditInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    val mText: EditText
    private val mClear: View
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EditInputLayout, defStyleAttr, defStyleAttr)
        val hint = array.getString(R.styleable.EditInputLayout_angve_hint)
        array.recycle()

        val view = View.inflate(context, R.layout.custom_edit_input, null)
        mText = view.findViewById(R.id.custom_edit)
        mClear = view.findViewById(R.id.custom_clear)

        mText.hint = hint
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(view, LayoutParams(-1, -2))

        mText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (mText.isFocused) {
                    onTextChange()
                }
            }
        })
        mText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mClear.show(false)
            } else {
                onTextChange()
            }
        }
        mClear.setOnClickListener {
            mText.setText(null)
        }
        // Runs once at construction so an empty field starts with the clear button hidden.
        onTextChange()
    }

    val inputText: CharSequence get() {
        // Input made only of spaces yields an empty sequence here.
        return mText.text.trim()
    }

    private fun onTextChange() {
        mClear.show(mText.length() > 0)
    }
}
