package com.cyratix.fishing.helper.const_

/**
 * Status of a plan/dispatch work order (F_STATUS): its label and code.
 */
sealed class OrderStatus(val name: String, val value: String) {
    class Wait : OrderStatus("待处理", "1")
    class Handle : OrderStatus("处理中", "2")
    class Finish : OrderStatus("已完成", "3")
    class Close : OrderStatus("已关闭", "4")
    class Unknown : OrderStatus("未知", "")

    companion object {
        /** Any code outside 1..4 gives Unknown. */
        fun getTypeStatus(code: String): OrderStatus = when (code) {
            "1" -> Wait()
            "2" -> Handle()
            "3" -> Finish()
            "4" -> Close()
            else -> Unknown()
        }
    }
}
