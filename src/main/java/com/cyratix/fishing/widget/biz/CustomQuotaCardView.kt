/*
 * Quota indicator card with a title, two subtitles and two values, a circular progress view, an
 * alternate add state with its own add button, and a close button. The constructor puts the card
 * in its normal content state and switches the add view and the close button off through the show
 * extension. Callers then fill in the texts, drive the progress view, and wire onAddEvent and
 * onCloseEvent.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomQuotaCardBinding
import com.cyratix.fishing.widget.common.CircleProgressView
import com.torravik.common.ext.show

/**
 * 配额指标卡片
 */
class CustomQuotaCardView : FrameLayout {

    private val mBinding: CustomQuotaCardBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_quota_card, this, true)
        mBinding = CustomQuotaCardBinding.bind(this)
        showAddContainer(false)
        showClose(false)
    }

    /**
     * Exposes the progress view so callers set its progress directly; the card itself never
     * updates it.
     */
    fun getMProgressView(): CircleProgressView = mBinding.customProgress

    fun initTitle(regionTitle: CharSequence) {
        mBinding.customTxtTitle.text = regionTitle
    }

    fun initSubTitle(leftTitle: CharSequence, rightTitle: CharSequence) {
        mBinding.customCardSubTitle1.text = leftTitle
        mBinding.customCardSubTitle2.text = rightTitle
    }

    fun displayBottom(display: Boolean) {
        mBinding.vIndexContainer.show(display)
    }

    fun showIndexVal(leftVal: CharSequence, rightVal: CharSequence) {
        mBinding.customCardValue1.text = leftVal
        mBinding.customCardValue2.text = rightVal
    }

    fun showAddContainer(display: Boolean) {
        // INVISIBLE keeps the content container taking its layout space while the add view is
        // shown. Its size therefore still counts in the card's measurement. Passing false restores
        // it to VISIBLE.
        mBinding.vContentContainer.visibility = if (display) View.INVISIBLE else View.VISIBLE
        mBinding.vAddContainer.show(display)
    }

    fun showClose(display: Boolean) {
        mBinding.customBtnClose.show(display)
    }

    fun onAddEvent(callback: () -> Unit) {
        mBinding.imgAdd.setOnClickListener {
            callback()
        }
    }

    fun onCloseEvent(callback: () -> Unit) {
        mBinding.customBtnClose.setOnClickListener {
            callback()
        }
    }
}
