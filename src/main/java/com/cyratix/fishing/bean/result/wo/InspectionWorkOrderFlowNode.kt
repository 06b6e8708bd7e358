package com.cyratix.fishing.bean.result.wo

/**
 *
 * 巡检工单明细节点信息
 */
data class InspectionWorkOrderFlowNode(
    val F_WK_CONTENT: Any?,
    val F_WK_ID: Any?,
    val F_WK_NODE: Any?,
    val F_WK_RESULT: Any?,
    val is_photo: Any?,
    val patrol_items: Any?,
    val patrol_point_id: Any?,
    val pic_example_url: Any?,
    val pic_url: Any?,
    val sign_result: Any?,
    val sign_time: Any?,
    val sign_type: Any?,
    val sort: Any?,
    val theReason: Any?
)
