/*
 * Lays out a bold title and a fixed rules link in one horizontal row. The title takes the spare
 * width, and the link keeps its own size at the end. The link does nothing until
 * registerBtnListener attaches a click action.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R
import com.torravik.common.ext.dp2px

/**
 * Title of an award task, with the link to its rules on the right.
 */
class CustomAwardTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitle = TextView(context).apply {
        textSize = 16f
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(ContextCompat.getColor(context, R.color.txtPrimary))
    }

    private val mBtn = TextView(context).apply {
        textSize = 13f
        text = "规则说明 >"
        setTextColor(ContextCompat.getColor(context, R.color.colorMainTheme))
        val pad = context.dp2px(8f)
        // With no right padding the text stays flush with the row's end, while padding on the
        // other sides widens the tap area.
        setPadding(pad, pad, 0, pad)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Zero width with weight 1 lets a long title take the leftover space without pushing the
        // link out.
        addView(mTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(mBtn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: CharSequence?) {
        mTitle.text = title
    }

    fun registerBtnListener(listener: () -> Unit) {
        // Each call replaces the earlier listener.
        mBtn.setOnClickListener { listener() }
    }
}
