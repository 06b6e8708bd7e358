package com.cyratix.fishing.bean.result.wo

/**
 * The task a form is submitted for.
 */
data class OrderTaskId(val taskId: String)
