package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the delay, close or forward page of an order: its process key, order id (businessKey),
 * process instance (businessId), task and organisation.
 */
class TransferWODelay(
    val procKey: String,
    val businessKey: String,
    val businessId: String,
    val taskId: String,
    val orgId: String
) : Serializable
