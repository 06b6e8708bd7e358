package com.cyratix.fishing.bean.result.evaluate

import java.io.Serializable

/**
 * A satisfaction evaluation plan of an organisation. state: 2 running, 3 ended.
 */
data class EvaluateInfo(
    val id: String? = null,
    val evalName: String = "",
    val mean: Double = 0.0,
    val submitAmount: Int = 0,
    val pubAmount: Int = 0,
    val startDate: String? = null,
    val endDate: String? = null,
    val state: Int = 0
) : Serializable
