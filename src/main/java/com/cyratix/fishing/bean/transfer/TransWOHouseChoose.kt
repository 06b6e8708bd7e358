package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the house picker of building buildCode for view sourceId.
 */
class TransWOHouseChoose(
    val buildCode: String,
    val sourceId: String
) : Serializable
