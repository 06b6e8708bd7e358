package com.cyratix.fishing.bean.request

/**
 * Arrears houses of a grid whose payment earns a bonus, one page.
 */
class ReqAwardBonusTask(
    val gridId: String?,
    val pageNum: Int = 1,
    val pageSize: Int = 100
)
