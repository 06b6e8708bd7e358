/*
 * Inflates the pay head layout into itself and fixes the three field titles in init. The icon and
 * the house, owner and phone values are left to changeSymbol and setHouseInfo, which the caller
 * calls after construction.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomPayHeadBinding

/**
 * Head of the pay screens: the kind of payment as an icon, then the house, its owner and phone.
 */
class CustomPayHead @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomPayHeadBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_pay_head, this, true)
        mBinding = CustomPayHeadBinding.bind(this)
        mBinding.customTitle1.text = "房屋"
        mBinding.customTitle2.text = "业主"
        // These titles are fixed; no attribute or setter here changes them.
        mBinding.customTitle3.text = "联系电话"
    }

    fun changeSymbol(@DrawableRes symbol: Int) {
        mBinding.customIcon.setImageResource(symbol)
    }

    /**
     * All three values are replaced together; a null argument leaves its field empty.
     */
    fun setHouseInfo(house: CharSequence?, name: CharSequence?, phone: CharSequence?) {
        mBinding.customHouse.text = house
        mBinding.customName.text = name
        mBinding.customContact.text = phone
    }
}
