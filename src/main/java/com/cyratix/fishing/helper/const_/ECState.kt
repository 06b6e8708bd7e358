package com.cyratix.fishing.helper.const_

/**
 * Result of an equipment check (isUnusual): "1" means abnormal, anything else normal.
 */
sealed class ECState(val name: String, val value: String) {
    object Normal : ECState("正常", "0")
    object Unusual : ECState("异常", "1")

    companion object {
        fun getStateBody(isUnusual: Any?): ECState = if (isUnusual?.toString() == "1") Unusual else Normal
    }
}
