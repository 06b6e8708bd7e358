package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Opens the grid house search of an organisation or grid.
 */
class TransGridSearch(
    val orgId: String = "",
    val gridId: String = ""
) : Serializable
