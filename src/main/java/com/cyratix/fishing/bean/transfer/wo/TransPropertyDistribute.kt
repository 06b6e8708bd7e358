package com.cyratix.fishing.bean.transfer.wo

import java.io.Serializable

/**
 * Opens a new dispatch order for a failed check item: the source order and the item.
 */
class TransPropertyDistribute(
    val sourceId: String? = null,
    val content: String? = null
) : Serializable
