/*
 * Stacks the gold purse image and a bold orange percentage label, both centred in a FrameLayout,
 * so the text sits on the picture; after construction, setPercent is the only way to change the
 * label.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R

/**
 * The award purse: its picture with the achieved percentage on it.
 */
class CustomAwardBag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mPercent = TextView(context).apply {
        textSize = 18f
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(ContextCompat.getColor(context, R.color.colorOrange))
        // Placeholder shown until setPercent is first called.
        text = "--"
    }

    init {
        addView(ImageView(context).apply {
            setImageResource(R.mipmap.ic_award_gold)
            adjustViewBounds = true
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Added after the image, so the label is drawn on top of it.
        addView(mPercent, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setPercent(percent: CharSequence?) {
        // The text is shown as given, with no percent sign added.
        mPercent.text = percent
    }
}
