/*
 * Shows a titled form row whose value text is a formatted date picked through a CustomDatePicker
 * dialog. Tapping the value opens the dialog, created on first use and reused after. A chosen
 * date, or one supplied through initDate, is stored in mDefDate, which both drives the shown text
 * and is returned by getSelectDate.
 */
package com.cyratix.fishing.widget.customer

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomCustomerSelectItemBinding
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.cyratix.fishing.ui.dialog.CustomDatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Date

class CustomerDateItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mFmt = AppExt.dateFmt5

    /**
     * The hosting context must be an Activity; otherwise opening the picker throws a
     * ClassCastException.
     */
    private val activity get() = context as Activity
    private val mBinding: CustomCustomerSelectItemBinding
    private var mDefDate: Date? = null

    private var mDialog: CustomDatePicker? = null

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomerDateItem,
            defStyleAttr,
            defStyleAttr
        )
        val title = array.getString(R.styleable.CustomerDateItem_date_title)
        val showStar = array.getBoolean(R.styleable.CustomerDateItem_date_star, false)
        array.recycle()

        // Inflated directly into this FrameLayout, so the binding is bound to this view rather
        // than to a returned child.
        LayoutInflater.from(context).inflate(R.layout.custom_customer_select_item, this, true)
        mBinding = CustomCustomerSelectItemBinding.bind(this).apply {
            customTitle.setFormTitle(title, showStar)
            customValue.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_customer_calendar, 0)
                setOnClickListener { showPicker() }
            }
        }
    }

    private fun showPicker() {
        val dialog = mDialog
        // The dialog is built once; its range is fixed at that moment and is not recomputed when
        // mDefDate changes later.
        if (dialog == null) {
            CustomDatePicker(activity).apply {
                registerCallback { showDate(it) }
                mDialog = this
                show()

                // With a date already set the latest selectable date is 10 years back, otherwise
                // 25; the earliest is 100 years back.
                val end = DateEntity.yearOnFuture(if (mDefDate != null) -10 else -25)
                val start = DateEntity.yearOnFuture(-100)
                changeRange(start, null, end)
            }

        } else {
            dialog.show()
        }
    }

    private fun showDate(date: Date) {
        mDefDate = date
        showDateString()
    }

    fun initDate(date: Date?) {
        mDefDate = date
        showDateString()
    }

    private fun showDateString() {
        // A null date clears the text before returning, so initDate(null) empties a previously
        // shown date.
        if (mDefDate == null) mBinding.customValue.text = ""
        val date = mDefDate ?: return
        val dateString = mFmt.format(date)
        mBinding.customValue.text = dateString
    }

    fun getSelectDate(): Date? {
        return mDefDate
    }

    fun setIsClickableOrColor(isClickable: Boolean = true, color: Int) {
        mBinding.customValue.isClickable = isClickable
        // A non-clickable value is underlined, and its paint flags are replaced entirely with
        // underline plus anti-alias; making it clickable again clears only the underline bit.
        if (!isClickable) {
            mBinding.customValue.paintFlags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            mBinding.customValue.paintFlags = mBinding.customValue.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }
}
