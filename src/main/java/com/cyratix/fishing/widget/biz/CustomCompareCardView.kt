package com.cyratix.fishing.widget.biz

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.quota.QuotaDetailInfo
import com.cyratix.fishing.helper.ext.defString
import com.torravik.common.ext.dp2px
import com.torravik.common.ext.show

/**
 * Two organisations' figures side by side: the current one, and one picked for comparison (until
 * then an add button). Each column shows its name, the rate and, below it, the two counts it
 * comes from.
 */
class CustomCompareCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mCurrent = Column()
    private val mCompare = Column()

    private val mAddView = TextView(context).apply {
        text = "+ 添加对比"
        gravity = Gravity.CENTER
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.colorMainTheme))
    }

    private var mCallback: () -> Unit = {}

    init {
        orientation = HORIZONTAL
        addView(mCurrent.root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val compareBox = FrameLayout(context).apply {
            addView(mCompare.root)
            addView(mAddView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        addView(compareBox, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        mAddView.setOnClickListener { mCallback() }
        showCompareAddView(true)
        initTitle("分子", "分母")
    }

    /**
     * Names of the two counts under each rate.
     */
    fun initTitle(numeratorTitle: String, denominatorTitle: String) {
        mCurrent.titles(numeratorTitle, denominatorTitle)
        mCompare.titles(numeratorTitle, denominatorTitle)
    }

    /**
     * The add button's action, usually picking the org to compare.
     */
    fun registerCallback(callback: () -> Unit) {
        mCallback = callback
    }

    fun setCurrentTitle(title: CharSequence?) {
        mCurrent.name.text = defString(title)
    }

    fun setCompareTitle(title: CharSequence?) {
        mCompare.name.text = defString(title)
    }

    fun showCompareAddView(show: Boolean) {
        mAddView.show(show)
        mCompare.root.show(!show)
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
        mCurrent.bottom.show(show)
        mCompare.bottom.show(show)
    }

    private inner class Column {
        val name = text(14f, R.color.txtRegular)
        val value = text(22f, R.color.txtPrimary).apply { typeface = Typeface.DEFAULT_BOLD; text = "--" }
        val numerator = text(12f, R.color.txtSecondRegular)
        val denominator = text(12f, R.color.txtSecondRegular)
        private var numeratorTitle = ""
        private var denominatorTitle = ""
        val bottom = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(numerator)
            addView(denominator)
        }
        val root = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val pad = context.dp2px(8f)
            setPadding(pad, pad, pad, pad)
            addView(name)
            addView(value)
            addView(this@Column.bottom)
        }

        fun titles(num: String, den: String) {
            numeratorTitle = num
            denominatorTitle = den
        }

        fun values(num: CharSequence?, den: CharSequence?, percent: Float) {
            value.text = "${percent}%"
            numerator.text = "$numeratorTitle：${defString(num)}"
            denominator.text = "$denominatorTitle：${defString(den)}"
        }

        fun detail(info: QuotaDetailInfo?) {
            value.text = info?.rate.defString()
            numerator.text = "已评价：${info?.checkNumber.defString()}"
            denominator.text = "总户数：${info?.houseCount.defString()}"
        }

        private fun text(size: Float, color: Int) = TextView(context).apply {
            textSize = size
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, color))
        }
    }
}
