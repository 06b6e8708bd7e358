package com.cyratix.fishing.bean.request

/**
 * Creates a payment order for a reminder, to be shared with the payer.
 */
class ReGenerateOrder(
    val divideId: String,
    val billCode: String,
    val payeePhone: String,
    val ownerPhone: String,
    val ownerName: String,
    val amount: String,
    val payerName: String
)
