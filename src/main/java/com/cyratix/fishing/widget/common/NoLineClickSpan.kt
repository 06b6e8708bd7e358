package com.cyratix.fishing.widget.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * A clickable text span in the given colour, without the underline.
 */
class NoLineClickSpan(
    @ColorInt private val color: Int,
    private val listener: () -> Unit,
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        listener()
    }
}
