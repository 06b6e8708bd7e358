package com.cyratix.fishing.bean.biz.pay.floor

/**
 * A house row under a floor header; data is the house record it shows.
 */
class HouseFloorItem(item: Any?) : HouseFloorBase() {

    val data: Any? = item
}
