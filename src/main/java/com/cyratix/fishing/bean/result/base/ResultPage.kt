package com.cyratix.fishing.bean.result.base

import com.google.gson.annotations.SerializedName

/**
 * One page: {"records": [...], "total": n, "current": page, "size": pageSize}.
 */
data class ResultPage<T>(
    @field:SerializedName("records")
    val rows: List<T>? = null,
    val total: Int = 0,
    val current: Int = 0,
    val size: Int = 0
)
