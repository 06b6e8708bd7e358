/*
 * Serializable holder of four nullable values; any field may be absent.
 */
package com.cyratix.fishing.bean.result.home

import java.io.Serializable

data class PendingNumInfo(
    val arrears: String?,
    val pendingNum: Int?,
    val perfectRatio: String?,
    val planMonthNum: Int?
): Serializable
