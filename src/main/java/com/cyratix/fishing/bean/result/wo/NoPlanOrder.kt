/*
 * Holds work order counts for one type name and is Serializable. All counts default to zero, while
 * typeName is nullable but has no default.
 */
package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

data class NoPlanOrder(
    // 类型名称
    val typeName:String?,
    // 工单总数量
    val workOrders: Int = 0,
    // 待接单数量
    val noAcceptworkOrder: Int = 0,
    // 已接单数量
    val acceptworkOrder: Int = 0,
    // 待处理数量
    val incompleteWorkOrder: Int = 0,
    // 已完成数量
    val completeWorkOrder: Int = 0,
    // 一次通过数量
    val onePassWorkOrder: Int = 0
) : Serializable
