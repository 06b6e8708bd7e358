package com.cyratix.fishing.bean.request

import java.io.Serializable

/**
 * Creates a payment order (and its QR code) for a house: the community, the total, the payer,
 * the fee items and the bill type (0 arrears, 1 prepaid, 3 temporary charge).
 */
class ReqReceiveCode(
    communityId: String,
    val houseId: String,
    feeMoney: String,
    payerName: String,
    val payerPhone: String,
    val detailList: List<ReqReceiveCodeItem>,
    val ownerName: String,
    houseDesc: Int
) : Serializable {

    val mdmVilliageId: String = communityId

    val moneySum: String = feeMoney

    val payer: String = payerName

    val billType: Int = houseDesc
}
