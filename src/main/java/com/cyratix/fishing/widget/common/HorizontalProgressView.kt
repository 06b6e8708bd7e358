/*
 * Draws a rounded horizontal progress bar: a pale full-length track with a gradient-filled segment
 * over it whose length follows a value on a 0 to mMaxProgress scale. onSizeChanged must run before
 * drawing, as it builds the gradient and sets both stroke widths to the view height.
 * setCurrentPercent stores a target and either jumps to it or animates the drawn value from zero
 * to it, triggering redraws.
 */
package com.cyratix.fishing.widget.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class HorizontalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //背景颜色
    private val mBgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBgColor = Color.parseColor("#1A1C7DFB")

    //进度条颜色
    private var mProgressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mGradientStartColor = Color.parseColor("#3292FF")
    private var mGradientEndColor = Color.parseColor("#6EB9FF")
    private var mSweepGradient: LinearGradient? = null

    /**
     * mCurrentProgress is the requested target; mProgressValue is what onDraw actually draws, and
     * only differs from the target during an animation.
     */
    private var mMaxProgress = 1000
    private var mCurrentProgress = 600
    private var mProgressValue = 600
    private var mValueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    init {
        mBgPaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = mBgColor
        }

        mProgressPaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans the full view width, so a short progress segment shows only the start
        // colour end of it.
        mSweepGradient = LinearGradient(
            0f,
            h / 2f,
            w.toFloat(),
            h / 2f,
            intArrayOf(mGradientStartColor, mGradientEndColor),
            null,
            Shader.TileMode.CLAMP
        )

        mProgressPaint.setShader(mSweepGradient)

        // A stroke as thick as the view with round caps turns each line into a pill shape.
        mBgPaint.strokeWidth = h.toFloat()
        mProgressPaint.strokeWidth = h.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Endpoints sit half a height in from each edge so the round caps, which extend half the
        // stroke width, stay inside the view.
        val x = height / 2f + 0
        val x1 = width - height / 2f
        val y = height / 2f
        val y1 = height / 2f

        //背景
        canvas.drawLine(
            x,
            y,
            x1,
            y1,
            mBgPaint
        )

        // Example: width 300, height 20, progress 600 of 1000 gives a 280 px track, 168 px filled,
        // ending at x 178.
        val rp = (width - height / 2f * 2) * mProgressValue / mMaxProgress + x

        canvas.drawLine(
            x,
            y,
            rp,
            y1,
            mProgressPaint
        )
    }


    /**
     * percent is on the mMaxProgress scale, so 1000, not 100, fills the bar.
     */
    fun setCurrentPercent(percent: Int, anim: Boolean) {
        mCurrentProgress = percent
        // Stops a running animation so it cannot keep overwriting mProgressValue after the new
        // target is set.
        if (mValueAnimator.isRunning) {
            mValueAnimator.cancel()
            mValueAnimator.removeAllUpdateListeners()
        }

        if (anim) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    // Each animation starts from zero, not from the previously drawn value.
                    mProgressValue = (it.animatedValue as Float * mCurrentProgress).toInt()
                    this@HorizontalProgressView.postInvalidate()
                }
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                mValueAnimator = this
            }.start()
        } else {
            mProgressValue = mCurrentProgress
            this.postInvalidate()
        }
    }
}
