package com.cyratix.fishing.widget.customer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.CustomCustomerSelectItemBinding
import com.cyratix.fishing.ui.dialog.CustomSinglePicker

/**
 * Customer form row whose value is picked from a list. Tapping the value runs the dialog
 * callback (usually showDialog); a pick runs the confirm callback.
 */
class CustomerSelectItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomCustomerSelectItemBinding

    private val mDataList = mutableListOf<SelectItem>()
    private var mSelectIndex = -1
    private var mDialog: CustomSinglePicker? = null
    private var mDialogCallback: () -> Unit = {}
    private var mConfirmCallback: () -> Unit = {}

    /** The context must be an Activity to show the picker. */
    private val mActivity: Activity get() = context as Activity

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_customer_select_item, this, true)
        mBinding = CustomCustomerSelectItemBinding.bind(this)
        mBinding.customValue.setOnClickListener { mDialogCallback() }
    }

    /**
     * Replaces the options; [position] outside the list selects nothing.
     */
    fun resetDataList(dataList: List<SelectItem>, position: Int = -1) {
        mDataList.clear()
        mDataList.addAll(dataList)
        mSelectIndex = position
        mBinding.customValue.text = dataList.getOrNull(position)?.name
        mDialog?.setDateList(mDataList.map { it.name }, position.coerceAtLeast(0))
    }

    fun registerDialogCallback(callback: () -> Unit) {
        mDialogCallback = callback
    }

    fun registerConfirmCallback(callback: () -> Unit) {
        mConfirmCallback = callback
    }

    fun showDialog() {
        val dialog = mDialog ?: CustomSinglePicker(mActivity).also { mDialog = it }
        dialog.show()
        dialog.setCustomTitle("请选择")
            .setDateList(mDataList.map { it.name }, mSelectIndex.coerceAtLeast(0))
            .registerCallback { index ->
                if (index !in mDataList.indices) return@registerCallback
                mSelectIndex = index
                mBinding.customValue.text = mDataList[index].name
                mConfirmCallback()
            }
    }

    /** Null while nothing is selected. */
    fun getSelectValue(): SelectItem? = mDataList.getOrNull(mSelectIndex)

    /**
     * Locks or unlocks the pick; [color] is the text colour the value then shows.
     */
    fun setIsClickableOrColor(isClickable: Boolean = true, @ColorRes color: Int) {
        mBinding.customValue.isClickable = isClickable
        mBinding.customValue.setTextColor(ContextCompat.getColor(context, color))
    }
}
