/*
 * Wraps a generic bizData payload together with an optional, nullable code.
 */
package com.cyratix.fishing.bean.request.wo.supplier

import java.io.Serializable

data class UnqualifiedSupplier<T>(
    val bizData :T,
    val code:String? = null
):Serializable
