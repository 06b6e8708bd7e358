/*
 * Keeps a list of SelectItem options and the index of the chosen one, where -1 means none, and
 * shows the chosen name in the value view. resetDataList sets the options and a starting index. A
 * tap on the value runs mDialogCallback, and a pick in the picker updates the index and text
 * before mConfirmCallback hears of it. getSelectValue maps the index back to an item, giving null
 * for -1.
 */
package com.cyratix.fishing.widget.customer

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.CustomCustomerSelectItemBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.cyratix.fishing.ui.dialog.CustomSinglePicker
import com.cyratix.fishing.widget.ViewAttrs

/**
 * Customer form row whose value is picked from a list. Tapping the value (unless the row is locked)
 * runs the dialog callback, which opens the picker until registerDialogCallback replaces it.
 */
class CustomerSelectItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomCustomerSelectItemBinding

    private val mDataList = mutableListOf<SelectItem>()
    private var mSelectIndex = -1

    /**
     * Kept as a swappable lambda, so registerDialogCallback can change what a tap does without
     * replacing the click listener set in init.
     */
    private var mDialogCallback: () -> Unit = { showDialog() }
    private var mConfirmCallback: (SelectItem) -> Unit = {}

    init {
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_customer_select_item, this, true)
        mBinding = CustomCustomerSelectItemBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        mBinding.customValue.hint = "请选择"
        mBinding.customValue.setOnClickListener { mDialogCallback() }
    }

    /**
     * Replaces the options; defIndex (-1 for none) is selected.
     */
    fun resetDataList(list: List<SelectItem>, defIndex: Int = -1) {
        mDataList.clear()
        mDataList.addAll(list)
        // An out-of-range default, such as 5 for three options, falls back to -1, and the value
        // text is then blank so the hint shows.
        mSelectIndex = if (defIndex in list.indices) defIndex else -1
        mBinding.customValue.text = getSelectValue()?.name.orEmpty()
    }

    fun getSelectValue(): SelectItem? = mDataList.getOrNull(mSelectIndex)

    fun showDialog() {
        // Nothing opens when there are no options, or when the context isn't an Activity, since
        // the picker is built from one.
        if (mDataList.isEmpty()) return
        val activity = context as? Activity ?: return
        val picker = CustomSinglePicker(activity)
        picker.show()
        picker.setCustomTitle(mBinding.customTitle.text)
            .setDateList(mDataList.map { it.name }, mSelectIndex)
            .registerCallback { index ->
                if (index == mSelectIndex) return@registerCallback
                // This is reached only when the pick differs from the current one, so
                // mConfirmCallback hears only real changes and is never called by resetDataList.
                mSelectIndex = index
                val item = mDataList[index]
                mBinding.customValue.text = item.name
                mConfirmCallback(item)
            }
    }

    fun registerDialogCallback(callback: () -> Unit) {
        mDialogCallback = callback
    }

    fun registerConfirmCallback(callback: (SelectItem) -> Unit) {
        mConfirmCallback = callback
    }

    /**
     * A locked row keeps its value and shows it in color, underlined.
     */
    fun setIsClickableOrColor(isClickable: Boolean = true, @ColorRes color: Int) {
        // A disabled view delivers no clicks, so a locked row doesn't run mDialogCallback.
        mBinding.customValue.isEnabled = isClickable
        mBinding.customValue.setTextColor(ContextCompat.getColor(context, color))
        // Unlocking clears only the underline bit and keeps the other flags, while locking sets
        // the flags to exactly underline plus anti-alias.
        mBinding.customValue.paintFlags = if (isClickable) {
            mBinding.customValue.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        } else {
            Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }
}
