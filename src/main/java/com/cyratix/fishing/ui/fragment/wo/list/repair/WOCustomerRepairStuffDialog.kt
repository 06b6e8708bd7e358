/*
 * Collects one repair material in a bottom sheet and passes it to the callback as a StuffItem
 * whose numbers are plain strings. hide() may run before or after the view exists, because it sets
 * mHidePrice and initView reads that flag when it builds the view. onSure checks the name, then
 * the quantity, then the price, toasts the first problem found, and otherwise calls the callback
 * and dismisses.
 */
package com.cyratix.fishing.ui.fragment.wo.list.repair

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.FragmentWoCustomerRepairStuffDialogBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.github.gzuliyujiang.dialog.BottomDialog
import com.torravik.common.ext.show
import java.io.Serializable
import java.math.BigDecimal

/**
 * 添加维修材料: name, unit price, quantity and unit; the total is price x quantity. With the
 * price hidden (hide) only name, quantity and unit are asked.
 */
class WOCustomerRepairStuffDialog(activity: Activity) :
    BottomDialog(activity, R.style.DialogTheme_Sheet) {

    /** 维修材料 **/
    class StuffItem : Serializable {
        var name: String? = null
        /**
         * These are typed Any, but onSure stores only plain-number strings or null in price, count
         * and total.
         */
        var price: Any? = null
        var count: Any? = null
        var unit: String? = null
        var total: Any? = null
    }

    private lateinit var mBinding: FragmentWoCustomerRepairStuffDialogBinding
    /**
     * Defaults to a no-op, so confirming without setCallback just closes the sheet.
     */
    private var mCallback: (StuffItem) -> Unit = {}
    private var mHidePrice = false

    override fun createContentView(): View {
        mBinding = FragmentWoCustomerRepairStuffDialogBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        setCanceledOnTouchOutside(true)
        mBinding.dialogTitle.setTitle("添加材料")
        mBinding.dialogTitle.registerCloseListener { dismiss() }
        mBinding.edit02.show(!mHidePrice)
        mBinding.btnSure.setOnClickListener { onSure() }
    }

    fun setCallback(callback: (StuffItem) -> Unit) {
        mCallback = callback
    }

    /** 不填写单价 (hides the price input, not the dialog) **/
    override fun hide() {
        mHidePrice = true
        // The binding exists only after createContentView, so the view is updated only when it is
        // already built.
        if (::mBinding.isInitialized) mBinding.edit02.show(false)
    }

    private fun onSure() {
        val name = mBinding.edit01.getInputValue().trim()
        // The quantity must parse as a number above zero, so "abc", "0" or "-1" all give the 请输入数量
        // toast.
        val count = mBinding.edit03.getInputValue().trim().toBigDecimalOrNull()
        // The unit is not validated and may be an empty string.
        val unit = mBinding.edit04.getInputValue().trim()
        val price = if (mHidePrice) null else mBinding.edit02.getInputValue().trim().toBigDecimalOrNull()
        when {
            name.isEmpty() -> toastMessage("请输入材料名称")
            count == null || count <= BigDecimal.ZERO -> toastMessage("请输入数量")
            !mHidePrice && price == null -> toastMessage("请输入单价")
            else -> {
                mCallback(StuffItem().also {
                    it.name = name
                    // For example, price "12.50" and quantity "2.0" give price "12.5", count "2"
                    // and total "25". stripTrailingZeros plus toPlainString avoids "2.5E+1".
                    it.count = count.stripTrailingZeros().toPlainString()
                    it.unit = unit
                    it.price = price?.stripTrailingZeros()?.toPlainString()
                    // With the price hidden, price and total are both null.
                    it.total = price?.multiply(count)?.stripTrailingZeros()?.toPlainString()
                })
                dismiss()
            }
        }
    }
}
