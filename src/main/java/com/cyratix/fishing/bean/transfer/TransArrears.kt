package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the arrears house picker: the target page type and the mode (0 lists houses with
 * arrears).
 */
class TransArrears(
    val type: String,
    val mode: Int
) : Serializable
