package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens a repair or complaint form for the house of a customer visit.
 */
class TransferCustomerVisit(
    val projectId: String,
    val projectName: String,
    val buildingId: String,
    val buildingName: String,
    val houseId: String,
    val houseName: String
) : Serializable
