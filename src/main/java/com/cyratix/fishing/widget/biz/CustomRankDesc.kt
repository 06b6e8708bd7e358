package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomRankDescBinding
import com.cyratix.fishing.widget.ViewAttrs

/**
 * The place of a rank card, e.g. "网格第 3 名", with the change arrow and a line on how many
 * were passed.
 */
class CustomRankDesc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomRankDescBinding

    init {
        val array = ViewAttrs(context, attrs, R.attr.title)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_rank_desc, this, true)
        mBinding = CustomRankDescBinding.bind(this)
        mBinding.customTxtStart.text = title ?: "网格第"
        mBinding.customTxtEnd.text = "名"
    }

    fun changeStartTitle(title: CharSequence?) {
        mBinding.customTxtStart.text = title
    }

    /**
     * compareRank: above 0 up, below 0 down, 0 or null the same as before.
     */
    fun setNumPercent(num: CharSequence?, percent: CharSequence?, compareRank: Int?) {
        mBinding.customTxtMid.text = num
        mBinding.customTxtPercent.text = percent
        val rank = compareRank ?: 0
        val arrow = when {
            rank > 0 -> R.mipmap.ic_rank_up
            rank < 0 -> R.mipmap.ic_rank_down
            else -> R.mipmap.ic_rank_same
        }
        mBinding.customTxtArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0)
    }
}
