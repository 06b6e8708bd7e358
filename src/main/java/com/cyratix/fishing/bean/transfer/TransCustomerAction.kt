package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the customer form: adding a customer to house houseId (addFlag) or editing customerId.
 */
class TransCustomerAction(
    val addFlag: Boolean,
    val houseId: String? = null,
    val customerId: String? = null,
    val divideId: String? = null
) : Serializable
