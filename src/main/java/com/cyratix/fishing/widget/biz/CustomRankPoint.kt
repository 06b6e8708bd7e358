/*
 * Inflates the rank point layout and shows a name over the point value. The optional title
 * attribute is read through ViewAttrs before inflating, and a default name is used when it is
 * absent. changeTitle and setPoint update the two texts later.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomRankPointBinding
import com.cyratix.fishing.widget.ViewAttrs

/**
 * The score of a rank card: a name over the point value.
 */
class CustomRankPoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomRankPointBinding

    init {
        val array = ViewAttrs(context, attrs, R.attr.title)
        val title = array.getString(R.attr.title)
        // Recycled at once, since only the one string is needed.
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_rank_point, this, true)
        mBinding = CustomRankPointBinding.bind(this)
        mBinding.customTxtName.text = title ?: "综合得分"
    }

    fun changeTitle(title: CharSequence?) {
        // Unlike init, a null here leaves the name empty rather than falling back to the default.
        mBinding.customTxtName.text = title
    }

    fun setPoint(point: CharSequence?) {
        mBinding.customTxtPoint.text = point
    }
}
