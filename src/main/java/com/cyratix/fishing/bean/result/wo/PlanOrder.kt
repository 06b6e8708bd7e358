package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * typeName : 車床
 * workHours : 0.83
 * noAcceptworkHour: # 未排工時
 * acceptworkHour: # 已排工時
 * incompleteWorkHour: # 未完工工時
 * completeWorkHour: # 已完工工時
 */
data class PlanOrder(
    val typeName: String?,
    val workHours: Double =0.0,
    val noAcceptworkHour: Double =0.0,
    val acceptworkHour: Double =0.0,
    val incompleteWorkHour: Double =0.0,
    val completeWorkHour: Double =0.0
) : Serializable
