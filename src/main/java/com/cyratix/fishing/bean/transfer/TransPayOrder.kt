package com.cyratix.fishing.bean.transfer

import com.cyratix.fishing.bean.request.ReqReceiveCode
import com.cyratix.fishing.bean.request.ReqReceiveCodeItemExtra
import com.cyratix.fishing.bean.result.pay.ReceiveCodeInfo
import java.io.Serializable

/**
 * Opens a created payment order: the order type, the house, the request it was made from, the
 * created order and the fee items as shown.
 */
class TransPayOrder(
    val orderType: Int,
    val houseDescription: String,
    val receiveCode: ReqReceiveCode,
    val orderInfo: ReceiveCodeInfo,
    val itemList: List<ReqReceiveCodeItemExtra>
) : Serializable
