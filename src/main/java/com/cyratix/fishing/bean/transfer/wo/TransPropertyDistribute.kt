package com.cyratix.fishing.bean.transfer.wo

import java.io.Serializable

/**
 * Opens a new dispatch order for a failed check item: the source order, the item and its place.
 */
class TransPropertyDistribute(
    val sourceId: String? = null,
    val content: String? = null,
    val place: String? = null
) : Serializable
