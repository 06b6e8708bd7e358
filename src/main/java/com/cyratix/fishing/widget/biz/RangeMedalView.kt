/*
 * Draws a horizontal progress bar with three medal dots on it. changeRangePercent stores the stage
 * ends and changeValue the current value. Each redraw maps both onto the bar width by dividing
 * them by the largest stage end. The bar and dots are inset by the medal radius so that dots at
 * either end fit inside the padding. onMeasure asks for room for a dot plus a label line.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R
import com.torravik.common.ext.dp2px

/**
 * Progress through the three medal stages (bronze, silver, gold). The stage ends and the value
 * are fractions; the bar is full at the gold end.
 */
class RangeMedalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mRanges = floatArrayOf(0f, 0f, 0f)
    private var mValue = 0f

    private val mBarHeight = context.dp2px(6f).toFloat()
    private val mMedalRadius = context.dp2px(7f).toFloat()

    private val mTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorGrayBg)
    }
    private val mValuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorOrange)
    }
    /**
     * Paint order matches the labels and mRanges: index 0 bronze, 1 silver, 2 gold.
     */
    private val mMedalPaints = intArrayOf(
        R.color.colorRankPosition3, R.color.colorRankPosition2, R.color.colorRankPosition1
    ).map { res -> Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, res) } }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.txtRegular)
        textSize = context.dp2px(11f).toFloat()
        textAlign = Paint.Align.CENTER
    }

    private val mRect = RectF()

    /**
     * The end of each stage, e.g. [0.3, 0.6, 1.0].
     */
    fun changeRangePercent(ranges: FloatArray) {
        // Missing entries become 0 and extra entries are ignored, e.g. [0.5] gives [0.5, 0, 0].
        for (i in mRanges.indices) mRanges[i] = ranges.getOrNull(i) ?: 0f
        invalidate()
    }

    fun changeValue(value: Float) {
        mValue = value
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the dot diameter plus two text sizes for the label under it, plus vertical
        // padding; the width comes from the parent's spec.
        val height = (mMedalRadius * 2 + mTextPaint.textSize * 2 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + mMedalRadius
        val right = width - paddingRight - mMedalRadius
        val cy = paddingTop + mMedalRadius
        // The largest stage end is the full scale; if all ends are 0 or less it falls back to 1,
        // so the divisions below never divide by zero.
        val full = mRanges.maxOrNull()?.takeIf { it > 0f } ?: 1f
        mRect.set(left, cy - mBarHeight / 2, right, cy + mBarHeight / 2)
        canvas.drawRoundRect(mRect, mBarHeight / 2, mBarHeight / 2, mTrackPaint)
        // E.g. value 0.45 with ends [0.3, 0.6, 1.0] fills 45% of the track; values past the
        // largest end stay full, and negative values draw no fill.
        val progress = (mValue / full).coerceIn(0f, 1f)
        // Reuses the track rect, keeping its top, bottom and left, and moves only the right edge.
        mRect.right = left + (right - left) * progress
        canvas.drawRoundRect(mRect, mBarHeight / 2, mBarHeight / 2, mValuePaint)
        val labels = arrayOf("铜牌", "银牌", "金牌")
        mRanges.forEachIndexed { i, end ->
            val x = left + (right - left) * (end / full).coerceIn(0f, 1f)
            canvas.drawCircle(x, cy, mMedalRadius, mMedalPaints[i])
            // The label is centred under its dot, with its baseline 1.3 text sizes below the dot's
            // bottom.
            canvas.drawText(labels[i], x, cy + mMedalRadius + mTextPaint.textSize * 1.3f, mTextPaint)
        }
    }
}
