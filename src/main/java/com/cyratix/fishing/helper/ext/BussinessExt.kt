/*
 * Business display helpers: a status label, building photo URLs from relative paths, and chart bar
 * colours.
 */
package com.cyratix.fishing.helper.ext

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratix.fishing.R
import com.cyratix.fishing.helper.logicExt.getChartTypeColor
import com.cyratix.fishing.helper.network.HostConfig
import com.cyratix.fishing.widget.biz.VerticalProgressView

/**
 * 设置评价状态
 */
fun TextView.setEvaluateState(state: Int) {
    // Any state other than 2 or 3 falls back to this text and the hint colour. State 3 changes
    // only the text.
    var stateText = "未知"
    var textColor = R.color.txtHint
    when (state) {
        2 -> {
            stateText = "进行中"
            textColor = R.color.colorMainTheme
        }
        3 -> {
            stateText = "已结束"
        }
    }
    text = stateText
    setTextColor(ContextCompat.getColor(context, textColor))

}

/**
 * Relative path "a.jpg" with withMedia gives host + "media/a.jpg". Full http URLs pass through,
 * and null or blank gives "".
 */
fun String?.getPhotoPath(withMedia: Boolean = false): String {
    if (this.isNullOrBlank()) {
        return ""
    }
    if (this.startsWith("http")) {
        return this
    }
    val prefix = if (withMedia) "media/" else ""
    return "${HostConfig.getHost()}$prefix$this"
}

/**
 * A call with no arguments resolves to this overload, not the one above, because Kotlin prefers
 * the candidate that needs no default values. "a.jpg" gives host + "media/a.jpg", and
 * "media/a.jpg" gets no second prefix.
 */
fun String?.getPhotoPath(): String {
    if (this.isNullOrBlank()) {
        return ""
    }
    if (this.startsWith("http")) {
        return this
    }
    val prefix = if (!this.contains("media/")) "media/" else ""
    return "${HostConfig.getHost()}$prefix$this"
}

/** Bar colour of a chart series type (0 = own org, 1 = compared org), as the radar chart draws it. */
fun VerticalProgressView.typeRestColor(type: Int) = setProgressColor(Color.parseColor(context.getChartTypeColor(type)))
