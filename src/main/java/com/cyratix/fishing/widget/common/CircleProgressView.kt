/*
 * Draws a circular progress ring: a full background circle, a gradient arc that starts at the top,
 * and the percentage as centered text. Callers pass a value to resetPercent, which stores a target
 * on a 0..10000 scale. It then either animates the drawn value up from zero or sets it at once,
 * and posts a redraw. onDraw derives the arc and the label from the drawn value. onSizeChanged
 * must run before drawing so the arc bounds and the gradient center match the view size.
 */
package com.cyratix.fishing.widget.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.cyratix.fishing.R
import com.cyratix.fishing.helper.logicExt.numFont
import com.torravik.common.ext.dp2px
import com.torravik.common.ext.getResColor
import com.torravik.common.ext.getRangeValue
import com.torravik.common.ext.toSp
import kotlin.math.min

/// 圆形progress
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {
    companion object {
        //// 默认蓝色
        const val TYPE_DEFAULT = 0
        //// 橙色
        const val TYPE_ORANGE = 1
        //// 黄绿
        const val TYPE_GREEN = 2
    }
    private var mCircleBgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 圆环背景底色
    private var mCircleBgColor: Int = Color.parseColor("#1A1C7DFB")
    private var mRectF: RectF = RectF()
    private var mProgressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    //// 渐变色相关的
    // 渐变色的起始色
    private var mGradientStartColor: Int = Color.parseColor("#3292FF")
    // 渐变色的结束色
    private var mGradientEndColor: Int = Color.parseColor("#6EB9FF")
    private var mSweepGradient: SweepGradient? = null
    /**
     * One unit is 0.01 percent, so 10000 is a full ring and 37.5 percent is stored as 3750.
     */
    private var mMaxProgress: Int = 10000
    // 目标的进度
    private var mCurrentProgress: Int = 0
    // 当前的进度
    private var mProgressValue: Int = mCurrentProgress

    /**
     * Each animated resetPercent call replaces this animator, so the cancel in resetPercent and in
     * onDetachedFromWindow always acts on the latest one.
     */
    private var mValueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    //// 百分比文本 ////
    private var mTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mTextColor: Int = context.getResColor(R.color.txtPrimary)
    private var mTextSize: Float = context.toSp(19f)
    //// 未测量时，默认存在的宽高
    private var mDefaultSize: Int = context.dp2px(80f)
    //// 圆环宽度
    private var mCircleWidth: Int = context.dp2px(5f)
    //// 百分比小数点后的位数
    private var mPrecision: Int = 0

    /**
     * Attributes are read before the paints are set up because the paints copy mCircleWidth and
     * mTextSize; an attribute that is not set keeps the default above.
     */
    init {
        //// 读取自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, defStyleAttr)
        mDefaultSize = array.getDimensionPixelOffset(R.styleable.CircleProgressView_circle_size, mDefaultSize)
        mCircleWidth = array.getDimensionPixelOffset(R.styleable.CircleProgressView_circle_width, mCircleWidth)
        mTextSize = array.getDimension(R.styleable.CircleProgressView_circle_text_size, mTextSize)
        array.recycle()
        //// 设置paint ////

        // 圆环背景
        mCircleBgPaint.apply {
            strokeWidth = mCircleWidth.toFloat()
            style = Paint.Style.STROKE
            color = mCircleBgColor
        }
        // 圆环进度
        mProgressPaint.apply {
            strokeWidth = mCircleWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
        // 文本
        mTextPaint.apply {
            color = mTextColor
            textSize = mTextSize
        }
        mTextPaint.numFont(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getLimitSize(widthMeasureSpec, mDefaultSize)
        val height = getLimitSize(heightMeasureSpec, mDefaultSize)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //// 当view大小发生对应的值时，重新设置一些东西
        val left = mCircleWidth / 2
        val top = left
        val right = w - left
        val bottom = h - left
        // A stroke is centered on its path, so the bounds are inset by half the ring width. For
        // example, a 200 x 200 view with a 10 px ring gets bounds 5..195, and the whole stroke
        // stays inside the view; a non-square view gives an oval.
        mRectF.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        //// 设置渐变色
        mSweepGradient = SweepGradient(
            (w / 2).toFloat(),
            (h / 2).toFloat(),
            intArrayOf(mGradientStartColor, mGradientEndColor),
            null
        )
        // The shader is drawn through the rotated canvas in onDraw, so the gradient's start color
        // also sits at the top of the ring.
        mProgressPaint.shader = mSweepGradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //// 旋转-90度，从上方开始绘制
        canvas.save()
        // restore() later undoes this rotation before the text is drawn, so the label stays
        // upright.
        canvas.rotate(-90f, (width / 2).toFloat(), (height / 2).toFloat())
        //// 绘制圆环背景
        canvas.drawArc(mRectF, 0f, 360f, false, mCircleBgPaint)
        //// 绘制圆环进度
        val progress = min(mProgressValue, mMaxProgress)
        //// 开始角度 弧长/(平面上半圆周长) * 180 度
        val startAngle = (mCircleWidth / 2 * 180) / (Math.PI * mDefaultSize / 2)
        // startAngle reserves the angle a round cap covers, using mDefaultSize rather than the
        // measured size. For a 10 px ring and a 200 px default, 5 * 180 / (PI * 100) ≈ 2.86
        // degrees. At progress 5000 the sweep is then (360 - 5.73) * 0.5 ≈ 177.1 degrees.
        val sweepAngle = (360 - startAngle * 2) * 1f * progress / mMaxProgress
        canvas.drawArc(mRectF, startAngle.toFloat(), sweepAngle.toFloat(), false, mProgressPaint)
        canvas.restore()
        //// 绘制文本
        //// 先获取文本值
        val percent = progress * 100f / mMaxProgress
        // mPrecision sets the decimal places: 3750 gives "37.50" with precision 2, and "38" with
        // precision 0.
        val currentValue = String.format("%.${mPrecision}f", percent)
        val txt = "$currentValue%"
        val textWidth = mTextPaint.measureText(txt)
        val textHeight = mTextPaint.descent() - mTextPaint.ascent()
        val x = (width - textWidth) / 2
        // 基线 = 文本垂直居中时的上边缘 - ascent
        val y = (height - textHeight) / 2 - mTextPaint.ascent()
        canvas.drawText(txt, x, y, mTextPaint)
    }

    /**
     * Cancelling here stops update listeners from posting redraws to a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        /// 释放动画
        if (mValueAnimator.isRunning) {
            mValueAnimator.cancel()
            mValueAnimator.removeAllUpdateListeners()
        }
    }

    /**
     * 重算percent
     * 1、进度从0开始
     * 2、平滑的连续递增效果
     */
    fun resetPercent(percent: Float, precision: Int = 2, anim: Boolean = true) {
        // The percent passes through getRangeValue(0f, 100f) and is then scaled, so 62.5 becomes
        // 6250.
        val per = percent.getRangeValue(0f, 100f)
        mPrecision = precision
        mCurrentProgress = (per * mMaxProgress / 100).toInt()
        // The running animation is cancelled and its listeners are removed so its frames cannot
        // overwrite mProgressValue after the new target is set.
        if (mValueAnimator.isRunning) {
            mValueAnimator.cancel()
            mValueAnimator.removeAllUpdateListeners()
        }
        if (anim) {
            mValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    val precent = it.animatedValue as Float
                    // Each frame scales the target by the animated fraction, so the ring restarts
                    // from 0 instead of from the value shown before; at fraction 0.5 with target
                    // 6250 it draws 3125.
                    mProgressValue = (precent * mCurrentProgress).toInt()
                    postInvalidate()
                }
                duration = 500L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        } else {
            mProgressValue = mCurrentProgress
            postInvalidate()
        }
    }

    /**
     * 重置圆环 主 和 渐变
     */
    fun resetCircleColor(
        bgColor: Int,
        startColor: Int,
        endColor: Int,
    ) {
        mCircleBgColor = bgColor
        mCircleBgPaint.color = bgColor
        mGradientStartColor = startColor
        mGradientEndColor = endColor
        //// 设置渐变色
        mSweepGradient = SweepGradient(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            intArrayOf(mGradientStartColor, mGradientEndColor),
            null
        )
        // The gradient is built from the current width and height, which are 0 before layout;
        // onSizeChanged rebuilds it from the stored colors.
        mProgressPaint.shader = mSweepGradient
        postInvalidate()
    }

    //// 获取控件宽高，最终值
    fun getLimitSize(measureSpec: Int, defaultSize: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val lightSize = MeasureSpec.getSize(measureSpec)
        // AT_MOST takes the smaller of the offered size and the default, EXACTLY takes the offered
        // size, and any other mode uses the default. For example, wrap_content in a 300 px parent
        // with a 240 px default gives 240.
        return when(mode) {
            MeasureSpec.AT_MOST ->{
                min(lightSize, defaultSize)
            }
            MeasureSpec.EXACTLY -> {
                lightSize
            }
            else -> {
                defaultSize
            }
        }
    }
}
