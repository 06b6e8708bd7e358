package com.cyratix.fishing.bean.result.task

/**
 * Flow actions of a task order.
 */
class TaskFlowOrderInfo {
    companion object {
        /**
         * An action button of an order card: its colour ("#rrggbb"), text and action.
         */
        class ButtonList(
            val colorStr: String,
            val buttonStr: String,
            val callback: () -> Unit
        )
    }
}
