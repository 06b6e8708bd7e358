package com.cyratix.fishing.bean.biz.pay.floor

/**
 * Floor header row; key is the bare floor number the sidebar jumps to.
 */
class HouseFloorHead(
    val name: String,
    val key: String
) : HouseFloorBase() {

    override val isHeader: Boolean
        get() = true
}
