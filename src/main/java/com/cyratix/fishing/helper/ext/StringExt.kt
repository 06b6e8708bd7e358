/*
 * Extension helpers that turn nullable strings, numbers and dates into display text, using a
 * default placeholder when a value is missing or cannot be parsed. Date strings are parsed with
 * the shared formats in AppExt and go through prettyFormat, which labels times near the current
 * day and otherwise shows the full dateFmt3 form. Number helpers use DecimalFormat with FLOOR
 * rounding, so values are cut off rather than rounded up. Other helpers mask phone numbers, split
 * file names and read percentages.
 */
package com.cyratix.fishing.helper.ext

import com.cyratix.fishing.helper.app.AppExt
import com.torravik.common.ext.getCHChara
import com.torravik.common.ext.getCurrencyFmt
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun String?.defString(value: String = "--") = if (this == null) value else this

fun String?.defString2(value: String = "--") = if (this == null || this == "null") value else this

/**
 * Null and "0" both give the placeholder; any other value is hidden as "***".
 */
fun String?.defAnonymousString(value: String = "--") = if (this == null) value else if (this != "0") "***" else value

/**
 * Parses with AppExt.dateFmt3 and then passes the date to prettyFormat; any parse failure gives
 * the placeholder instead.
 */
fun String?.dateFmt(value: String = "--") = if (this == null) value else try {
    val prettyFormat = AppExt.dateFmt3.parse(this).prettyFormat()
    prettyFormat
} catch (e: Exception) {
    value
}

fun String?.dateParse(fmt: SimpleDateFormat): Date? = if (this == null) null else try {
    fmt.parse(this)
} catch (e: Exception) {
    null
}

fun String?.dateParse5(): Date? = dateParse(AppExt.dateFmt5)
fun String?.dateParse9(): Date? = dateParse(AppExt.dateFmt9)

/**
 * The span is measured from midnight at the start of the current day. A span from 0 up to 24h gets
 * the first label, and a span from -24h up to 0 gets the second; span 0 matches the first range.
 * All other spans fall back to dateFmt3.
 */
fun Date?.prettyFormat(defStr: String = "--") = if (this == null) defStr else {
    val today = Calendar.getInstance().apply {
        timeInMillis
        set(Calendar.HOUR_OF_DAY, 0)
        clear(Calendar.MINUTE)
        clear(Calendar.SECOND)
        clear(Calendar.MILLISECOND)
    }.timeInMillis
    val span = time - today
    val yesterday = 24 * 60 * 60 * 1000L
    val fiveDay = 5 * yesterday
    val sixDay = 6 * yesterday
    // Only dates near today get the "today"/"yesterday" labels
    if (span <= sixDay && span >= -fiveDay) {
        if (span in 0..yesterday)
            "今天 ${AppExt.dateFmt7.format(this)}"
        else if (span in -yesterday..0)
            "昨天 ${AppExt.dateFmt7.format(this)}"
        else AppExt.dateFmt3.format(this)
    } else AppExt.dateFmt3.format(this)
}

/**
 * Drops the first character and all commas, so "¥1,234.50" becomes "1234.50"; an empty string
 * stays empty.
 */
fun String.removeCurrentFmt(): String = if (isNotEmpty()) substring(1).replace(Regex("[,]"), "") else ""

/**
 * "12.349" gives "12.34" (at most two decimals, floored); zero, negative or non-numeric input
 * gives "".
 */
fun String.checkCurrencyEmpty(): String = (toDoubleOrNull() ?: 0.00).let {
    return if (it > 0) {
        with(DecimalFormat("0")) {
            roundingMode = RoundingMode.FLOOR
            maximumFractionDigits = 2
            format(it)
        }
    } else ""
}

fun String?.toDefInt(defInt: Int = 0) = if (this == null) defInt else toIntOrNull() ?: defInt

fun Int?.defString(value: String = "--") = if (this == null) value else this.toString()

fun Int?.defCHString(value: String = "--") = if (this == null) value else getCHChara(this) ?: value

fun Double?.defCurrency(value: String = "--") = if (this == null) value else getCurrencyFmt(this) ?: value

fun Double?.defZeroCurrency() = (this ?: 0.0).defCurrency()

fun Double?.defString(value: String = "--") = if (this == null) value else this.toString()

fun Long?.defCurrency(value: String = "--") = if (this == null) value else getCurrencyFmt(this) ?: value

fun String?.fmtMD(defVal: String = "--", fmtPattern: String = "MM.dd") = if (this.isNullOrEmpty()) defVal else try {
    SimpleDateFormat("yyyy-MM-dd").parse(this)?.let { date ->
        SimpleDateFormat(fmtPattern).format(date)
    } ?: defVal
} catch (e: Exception) {
    defVal
}

fun Long?.defFmt(defVal: String = "--", fmtPattern: String = "yyyy-MM-dd HH:mm") =
    if (this == null) defVal else Date(this).let { date ->
        try {
            SimpleDateFormat(fmtPattern).format(date)
        } catch (e: Exception) {
            defVal
        }
    }

/**
 * "12.5%" gives 12.5f; input with no '%' or with a non-numeric prefix gives 0f.
 */
fun String?.removePercent(): Float {
    if (this == null) return 0f
    val index = indexOf("%")
    return (if (index > -1) substring(startIndex = 0, endIndex = index) else "0.0").toFloatOrNull() ?: 0f
}

/**
 * 精度11/1000=1.1%
 */
fun String?.toPercent(precision: Int = 1000) = removePercent().let {
    (precision * it / 100).toInt()
}

/**
 * Values above 10000 are divided by 10000 and get the 万 suffix as a literal in the pattern:
 * "123456" becomes "12.34万". Exactly 10000 stays "10000", and non-numeric text formats as "0".
 */
fun String?.prettyFmtNum(defVal: String = "--") = if (this == null) defVal else {
    (toDoubleOrNull() ?: 0.0).let {
        val suffix: String
        val num: Double
        if (it > 10000) {
            num = it / 10000
            suffix = "万"
        } else {
            num = it
            suffix = ""
        }
        with(
            DecimalFormat(
                "#.##$suffix"
            )
        ) {
            roundingMode = RoundingMode.FLOOR
            format(num)
        }
    }
}

fun Double.formatWithPrecision(precision: Int = 2, mode: RoundingMode = RoundingMode.FLOOR) = this.let {
    // A precision of 2 builds the pattern "#.00", so 3.14159 becomes "3.14" under FLOOR.
    with(DecimalFormat("#." + (0 until precision).joinToString("") { "0" })) {
        roundingMode = mode
        format(it)
    }
}

fun Double?.prettyFmtNum(defVal: String = "--") = if (this == null) defVal else {
    toString().prettyFmtNum(defVal)
}

/**
 * 25000 becomes 2.5, which is formatted as "2.50万"; values up to 10000 are printed unchanged.
 */
fun Int?.prettyFmtNum(defVal: String = "--") = if (this == null) defVal else {
    if (this > 10000)
        "${(this * 1.0 / 10000).formatWithPrecision()}万"
    else "$this"
}

fun String.emptyToNull() = if (isEmpty()) null else this

/**
 * Splits at the first dot, so "a.tar.gz" gives ("a", ".tar.gz"). A name with no dot gives an empty
 * suffix.
 */
fun File.getNameSuffix(): Pair<String, String> {
    var name = this.name
    var suffix = ""
    val index = name.indexOf(".")
    if (index > -1) {
        suffix = name.substring(index)
        name = name.substring(0, index)
    }
    return name to suffix
}


/**
 * Masks the characters from index 3 up to index 8, or up to the end if shorter: "13812345678"
 * becomes "138*****678" and "123456" becomes "123***". Strings of three or fewer characters are
 * returned unchanged.
 */
fun String?.getPhoneHide(): String? = this?.let {
    if (it.length in 0..3) return it
    "${
        it.replaceRange(
            startIndex = 3,
            endIndex = if (it.length < 8) it.length else 8,
            replacement = (0 until if (it.length < 8) it.length - 3 else 5).joinToString("") {
                "*"
            })
    }"
}
