/*
 * Maps the workOvertimeState code to a label, a text colour and a card strip drawable. The text
 * colour and the strip share one colour lookup but treat unknown codes differently: the text turns
 * gray, while the strip fades from white to white.
 */
package com.cyratix.fishing.helper.logicExt.task

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R

/**
 * Overtime state of a pending task (workOvertimeState): 0 normal, 1 about to time out,
 * 2 timed out; anything else (-1) is unknown and drawn plain.
 */

/** 状态名称 **/
fun Int.getStateString(): String = when (this) {
    0 -> "正常"
    1 -> "即将超时"
    2 -> "已超时"
    else -> ""
}

/**
 * Renamed because the receiver form Int.getStateString() compiles to the same getStateString(int)
 * signature.
 */
@JvmName("stateStringOf")
fun getStateString(state: Int): String = state.getStateString()

private fun Context.getStateColor(state: Int): Int = when (state) {
    0 -> ContextCompat.getColor(this, R.color.colorTheme3)
    1 -> ContextCompat.getColor(this, R.color.colorMainTheme)
    2 -> ContextCompat.getColor(this, R.color.colorTheme2)
    else -> Color.WHITE
}

/** 状态文字颜色 **/
fun TextView.setStateTextColor(state: Int) {
    // The range check comes first, so unknown states get gray text rather than getStateColor's
    // white.
    setTextColor(if (state in 0..2) context.getStateColor(state) else Color.GRAY)
}

/** 卡片左侧状态色条: 状态色渐变到白色 **/
fun Context.getStateDrawable(state: Int = -1): Drawable {
    // With the default state of -1, both gradient stops are white.
    val color = getStateColor(state)
    return GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(color, Color.WHITE)
    ).apply {
        // This is 8dp in pixels; for example, density 3 gives a radius of 24px.
        val radius = resources.displayMetrics.density * 8
        // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    }
}

/**
 * Renamed because the receiver form already compiles to getStateDrawable(Context, int).
 */
@JvmName("stateDrawableOf")
fun getStateDrawable(context: Context, state: Int): Drawable = context.getStateDrawable(state)
