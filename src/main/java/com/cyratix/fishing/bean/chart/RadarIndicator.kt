package com.cyratix.fishing.bean.chart

/**
 * An axis of a radar chart.
 */
data class RadarIndicator(val name: String)
