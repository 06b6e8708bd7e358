package com.cyratix.fishing.widget.wo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomWoListContainerBinding
import com.cyratix.fishing.helper.logicExt.setStateColorBg

/**
 * Card of a list item: the children given in the layout, with a state label. The label colour
 * follows the state as setStateColorBg does.
 */
class WOListContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomWoListContainerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_wo_list_container, this, true)
        mBinding = CustomWoListContainerBinding.bind(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children the layout declares inside this view go into the card's item container.
        val card = getChildAt(0)
        val children = (0 until childCount).map { getChildAt(it) }.filter { it !== card }
        children.forEach {
            removeView(it)
            mBinding.customItemContainer.addView(it)
        }
    }

    fun setStateText(text: CharSequence?, state: Int) {
        mBinding.customStateTxt.text = text
        mBinding.customStateTxt.setStateColorBg(state)
    }
}
