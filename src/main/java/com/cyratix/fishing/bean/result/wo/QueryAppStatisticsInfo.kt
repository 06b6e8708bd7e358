/*
 * Nullable statistics result with plan and no-plan order parts, Serializable so it can travel
 * whole.
 */
package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

data class QueryAppStatisticsInfo(
    val cycleType: String?,
    val onePassRate: String?,
    val noPlanOrder: NoPlanOrder?,
    val planOrder: PlanOrder?,
    val updateTime: String?
) : Serializable
