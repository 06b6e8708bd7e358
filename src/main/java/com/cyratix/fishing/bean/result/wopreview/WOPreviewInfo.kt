package com.cyratix.fishing.bean.result.wopreview

/**
 * The planned work of one month.
 */
data class WOPreviewInfo(
    val yearMonth: String? = null,
    val eulerWorkPreviewDetailVOList: List<WOPreviewDetail>? = null
)

/**
 * One planned work item.
 */
data class WOPreviewDetail(
    val workPlanName: String? = null,
    val lineName: String? = null,
    val workContent: String? = null,
    val planExecutionDate: String? = null
)
