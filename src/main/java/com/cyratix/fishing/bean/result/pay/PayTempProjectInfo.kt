package com.cyratix.fishing.bean.result.pay

/**
 * A temporary charge project.
 */
data class PayTempProjectInfo(
    val projectId: String = "",
    val projectName: String? = null
)
