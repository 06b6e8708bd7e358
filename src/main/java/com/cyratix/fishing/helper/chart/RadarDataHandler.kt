package com.cyratix.fishing.helper.chart

import com.cyratix.fishing.bean.chart.RadarIndicator
import com.cyratix.fishing.bean.chart.RadarSeries
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the ECharts option (JSON text) of a radar chart over fixed indicators.
 */
class RadarDataHandler(
    private val indicators: List<RadarIndicator>,
    private val txtColor: String = "#666666",
) {

    /**
     * One polygon per series; values follow the indicator order. Every axis runs from 0 to the
     * larger of 100 and the biggest value, so scores and percentages share one scale.
     */
    fun buildData(series: List<RadarSeries>): String {
        val maxValue = series.flatMap { it.data }.maxOrNull() ?: 0.0
        val axisMax = if (maxValue > 100.0) maxValue else 100.0
        val indicator = JSONArray().apply {
            indicators.forEach { put(JSONObject().put("name", it.name).put("max", axisMax)) }
        }
        val data = JSONArray().apply {
            series.forEach { s ->
                put(
                    JSONObject()
                        .put("name", s.name)
                        .put("value", JSONArray(s.data))
                        .put("itemStyle", JSONObject().put("color", s.color))
                        .put("areaStyle", JSONObject().put("color", s.color).put("opacity", 0.15))
                )
            }
        }
        return JSONObject()
            .put("legend", JSONObject().put("show", series.size > 1).put("bottom", 0)
                .put("textStyle", JSONObject().put("color", txtColor)))
            .put("radar", JSONObject().put("indicator", indicator)
                .put("axisName", JSONObject().put("color", txtColor)))
            .put("series", JSONArray().put(JSONObject().put("type", "radar").put("data", data)))
            .toString()
    }
}
