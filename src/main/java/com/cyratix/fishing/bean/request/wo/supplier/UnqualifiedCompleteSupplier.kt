/*
 * Wraps a generic bizData payload together with an optional, nullable taskId.
 */
package com.cyratix.fishing.bean.request.wo.supplier

import java.io.Serializable

data class UnqualifiedCompleteSupplier<T>(
    val bizData :T,
    val taskId:String? = null
):Serializable
