package com.torravik.common.ext

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.text.DecimalFormat

//======================================================================================
// Span
//======================================================================================

/** Colours the whole text. */
fun SpannableString.colorSpan(color: Int): SpannableString = apply {
    setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Colours every occurrence of key, ignoring case; a blank key changes nothing. */
fun SpannableString.keyColorSpan(key: String?, color: Int): SpannableString = apply {
    if (key.isNullOrEmpty()) return@apply
    var start = indexOf(key, ignoreCase = true)
    while (start >= 0) {
        setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(key, start + key.length, ignoreCase = true)
    }
}

//======================================================================================
// 颜色
//======================================================================================

/** The colour with its alpha set to alpha (0..1), e.g. 0.06f gives a faint tint. */
fun getAlphaColor(color: Int, alpha: Float): Int {
    val a = (getRangeValue(alpha, 0f, 1f) * 255 + 0.5f).toInt()
    return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
}

@JvmName("getAlphaColorOf")
fun Int.getAlphaColor(alpha: Float): Int = getAlphaColor(this, alpha)

//======================================================================================
// 数值
//======================================================================================

/** value kept inside min..max; never throws, min wins when the range is empty. */
fun <T : Comparable<T>> getRangeValue(value: T, min: T, max: T): T =
    if (value < min) min else if (value > max) max else value

@JvmName("getRangeValueOf")
fun <T : Comparable<T>> T.getRangeValue(min: T, max: T): T = getRangeValue(this, min, max)

private val CH_DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

/** Chinese numerals for 0..99 (e.g. 12 -> 十二, 20 -> 二十); null outside that range. */
fun getCHChara(value: Int): String? = when {
    value < 0 || value > 99 -> null
    value < 10 -> CH_DIGITS[value]
    else -> {
        val tens = value / 10
        val ones = value % 10
        (if (tens == 1) "" else CH_DIGITS[tens]) + "十" + (if (ones == 0) "" else CH_DIGITS[ones])
    }
}

/** "¥1,234.50" style; null for a value that is not a finite number. */
fun getCurrencyFmt(value: Number): String? = try {
    "¥" + DecimalFormat("#,##0.00").format(BigDecimal(value.toString()))
} catch (e: Exception) {
    null
}
