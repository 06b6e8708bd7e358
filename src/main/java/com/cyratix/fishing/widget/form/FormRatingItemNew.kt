package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomFormRatingNewBinding
import com.cyratix.fishing.helper.ext.defString
import com.torravik.common.ext.show

/**
 * The return visit of an order: who visited and when, the rating and what was said; or a note
 * that no visit was made.
 */
class FormRatingItemNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormRatingNewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_form_rating_new, this, true)
        mBinding = CustomFormRatingNewBinding.bind(this)
        mBinding.customRatingbar.setIsIndicator(true)
        mBinding.noVisit.text = "暂未回访"
    }

    /**
     * True shows the no-visit note instead of the visit.
     */
    fun noVisit(none: Boolean) {
        mBinding.noVisit.show(none)
        mBinding.visitLayout.show(!none)
    }

    fun setTime(time: String?) {
        mBinding.visitDate.text = time.defString()
    }

    fun setRating(rating: Float) {
        mBinding.customRatingbar.rating = rating
    }

    fun setUser(user: String?) {
        mBinding.userName.text = user.defString()
    }

    fun setDesc(desc: String?) {
        mBinding.visitContent.text = desc.defString()
    }
}
