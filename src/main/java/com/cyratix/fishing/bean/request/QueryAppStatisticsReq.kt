/*
 * Statistics query by cycleType; the type array may be omitted and defaults null.
 */
package com.cyratix.fishing.bean.request

class QueryAppStatisticsReq (
    val cycleType:String,
    val workOrderTypeList:Array<String>? = null
)
