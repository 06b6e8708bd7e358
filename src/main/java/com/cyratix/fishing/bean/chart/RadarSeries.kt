package com.cyratix.fishing.bean.chart

/**
 * A series of a radar chart: one value per axis, in axis order, and its colour ("#rrggbb").
 */
data class RadarSeries(
    val name: String,
    val data: List<Double>,
    val color: String
)
