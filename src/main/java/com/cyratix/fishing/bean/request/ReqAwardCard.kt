package com.cyratix.fishing.bean.request

/**
 * Bonus board of a grid for one bonus type.
 */
class ReqAwardCard(
    val gridId: String?,
    val type: String?
)
