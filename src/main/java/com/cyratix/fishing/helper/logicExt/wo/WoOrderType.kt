/*
 * Groups string keys that name work-order flow types. Being const vals, they are inlined at
 * compile time and can appear in annotations and as when branches.
 */
package com.cyratix.fishing.helper.logicExt.wo

object WoOrderType {
    const val MAINTENANCE_FLOW = "maintenance_flow"
    const val INSPECTION_FLOW = "inspection_flow"

    const val LY_EMERGENCY_FLOW = "ly_emergency_flow"
    const val UNQUALIFIED_RECTIFICATION_FLOW = "unqualified_rectification_flow"
    const val LY_MAINTAIN_FLOW = "ly_maintain_flow"
    const val LY_CHECK_WORK_ORDER_FLOW = "ly_check_work_order_flow"
}
