/*
 * Inflates a form row that shows a star rating the user can't change. The title and required flag
 * come from the layout's must and title attributes, and are passed to setFormTitle. Callers set
 * the shown value through setRating.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.ViewAttrs
import com.cyratix.fishing.databinding.CustomFormRatingBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle

/**
 * Read-only form row showing a star rating.
 */
class FormRatingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormRatingBinding

    init {
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_rating, this, true)
        // Binding to this works because the inflate call just above attached the layout to this
        // view.
        mBinding = CustomFormRatingBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        // Indicator mode makes the bar display-only, so touches never change the rating.
        mBinding.customRatingbar.setIsIndicator(true)
    }

    fun setRating(rating: Float) {
        mBinding.customRatingbar.rating = rating
    }
}
