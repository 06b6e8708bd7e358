package com.torravik.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that dims while pressed, and while disabled keeps the alpha it was given.
 */
open class PressTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mPressAlpha = 0.6f

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (isEnabled) alpha = if (isPressed) mPressAlpha else 1f
    }
}
