package com.cyratix.fishing.widget.loop

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of options that loops round at both ends.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    init {
        wrapSelectorWheel = true
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
