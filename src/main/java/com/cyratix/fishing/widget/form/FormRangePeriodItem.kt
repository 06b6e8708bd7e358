/*
 * A form row built on the same layout as the pick item. At construction it reads a title and a
 * required flag from its own styleable, shows them through setFormTitle, and attaches a click
 * listener to the value text that performs no action. It keeps only the binding and an Activity
 * accessor as state.
 */
package com.cyratix.fishing.widget.form

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.CustomFormPickItemBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle

class FormRangePeriodItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding: CustomFormPickItemBinding

    init {
        var array =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.FormRangePeriodItem,
                defStyleAttr,
                defStyleAttr
            )
        // Same attribute order as FormPickItem: index 1 is the title and index 0 is the required
        // flag.
        val title = array.getString(1)
        val required =
            array.getBoolean(0, false)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_pick_item, this, true)
        mBinding = CustomFormPickItemBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        mBinding.customValue.setOnClickListener {

        }
    }

    private val mActivity: Activity get() = context as Activity


    fun resetRangeItem(timePeriod: List<SelectItem>) {

    }
}
