package com.cyratix.fishing.bean.request

/**
 * A fee item with the name shown for it.
 */
class ReqReceiveCodeItemExtra(
    feeMoney: String,
    businessType: Int,
    feeId: String,
    itemId: String,
    val name: String
) : ReqReceiveCodeItem(feeMoney, businessType, feeId, itemId, name)
