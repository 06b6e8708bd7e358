package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.cyratix.fishing.bean.result.quota.QuotaDetailInfo
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.removePercent

/**
 * Two organisations' figures side by side, each a CustomQuotaCardView: the current one, and one
 * picked for comparison (until then the card's add panel; its close button brings the panel back).
 */
class CustomCompareCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mCurrent = CustomQuotaCardView(context)
    private val mCompare = CustomQuotaCardView(context)

    init {
        orientation = HORIZONTAL
        addView(mCurrent, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(mCompare, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        mCompare.onCloseEvent { showCompareAddView(true) }
        showCompareAddView(true)
        initTitle("已评价", "总户数")
    }

    /**
     * Names of the two counts under each rate.
     */
    fun initTitle(numeratorTitle: String, denominatorTitle: String) {
        mCurrent.initSubTitle(numeratorTitle, denominatorTitle)
        mCompare.initSubTitle(numeratorTitle, denominatorTitle)
    }

    /**
     * The add panel's action, usually picking the org to compare.
     */
    fun registerCallback(callback: () -> Unit) = mCompare.onAddEvent(callback)

    fun setCurrentTitle(title: CharSequence?) = mCurrent.initTitle(defString(title))

    fun setCompareTitle(title: CharSequence?) = mCompare.initTitle(defString(title))

    fun showCompareAddView(show: Boolean) {
        mCompare.showAddContainer(show)
        mCompare.showClose(!show)
    }

    fun setCurrentValue(numerator: CharSequence?, denominator: CharSequence?, percent: Float) =
        mCurrent.values(numerator, denominator, percent)

    fun setCompareValue(numerator: CharSequence?, denominator: CharSequence?, percent: Float) =
        mCompare.values(numerator, denominator, percent)

    /**
     * A satisfaction detail: its rate, over checked houses of all houses.
     */
    fun setCurrentCardValue(info: QuotaDetailInfo?) = mCurrent.detail(info)

    fun setCompareCardValue(info: QuotaDetailInfo?) = mCompare.detail(info)

    /**
     * Shows or hides the counts under the rates.
     */
    fun displayBottom(show: Boolean) {
        mCurrent.displayBottom(show)
        mCompare.displayBottom(show)
    }

    private fun CustomQuotaCardView.values(num: CharSequence?, den: CharSequence?, percent: Float) {
        showIndexVal(defString(num), defString(den))
        getMProgressView().resetPercent(percent)
    }

    private fun CustomQuotaCardView.detail(info: QuotaDetailInfo?) =
        values(info?.checkNumber.defString(), info?.houseCount.defString(), info?.rate.removePercent())
}
