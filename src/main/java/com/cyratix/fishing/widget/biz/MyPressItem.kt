/*
 * Reads the title attribute through ViewAttrs, inflates the row layout into itself and shows the
 * title. The row is made clickable, so a click listener set on the whole view handles taps.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.ViewAttrs
import com.cyratix.fishing.databinding.CustomMyPressItemBinding

/**
 * A row of the My page: a title with an arrow, tapped as a whole.
 */
class MyPressItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomMyPressItemBinding

    init {
        val array = ViewAttrs(context, attrs, R.attr.title)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_my_press_item, this, true)
        mBinding = CustomMyPressItemBinding.bind(this)
        mBinding.customTxt.text = title
        // Makes the whole row take press state and click events even before a listener is set.
        isClickable = true
    }
}
