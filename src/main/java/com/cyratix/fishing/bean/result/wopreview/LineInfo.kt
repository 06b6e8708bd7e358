package com.cyratix.fishing.bean.result.wopreview

/**
 * A work line (kind of planned work).
 */
data class LineInfo(
    val lineCode: String = "",
    val lineName: String = ""
)
