package com.cyratix.fishing.helper.chart

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the ECharts option (JSON text) of the star-rating bar chart.
 */
class BarDataHandler(
    private val barColor: String = "#FFB300",
    private val txtColor: String = "#666666",
) {

    /** values[i] is the count of (i + 1) stars; the x axis reads 1星..5星 for five values. */
    fun buildBarData(values: List<Double>): String {
        val labels = JSONArray().apply { values.indices.forEach { put("${it + 1}星") } }
        return JSONObject()
            .put("grid", JSONObject().put("left", 40).put("right", 20).put("top", 30).put("bottom", 30))
            .put("xAxis", JSONObject().put("type", "category").put("data", labels)
                .put("axisLabel", JSONObject().put("color", txtColor)))
            .put("yAxis", JSONObject().put("type", "value").put("minInterval", 1)
                .put("axisLabel", JSONObject().put("color", txtColor)))
            .put("series", JSONArray().put(
                JSONObject().put("type", "bar").put("barMaxWidth", 24)
                    .put("data", JSONArray(values))
                    .put("itemStyle", JSONObject().put("color", barColor))
                    .put("label", JSONObject().put("show", true).put("position", "top"))
            ))
            .toString()
    }
}
