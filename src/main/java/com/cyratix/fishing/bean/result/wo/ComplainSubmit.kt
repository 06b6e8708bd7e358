package com.cyratix.fishing.bean.result.wo

/**
 * Submits the current step of an order: the step's values and the task they belong to.
 */
class ComplainSubmit(
    val values: Any?,
    val dateInfo: OrderTaskId? = null
)
