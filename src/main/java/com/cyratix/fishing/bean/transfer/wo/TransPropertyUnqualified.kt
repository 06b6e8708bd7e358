package com.cyratix.fishing.bean.transfer.wo

import java.io.Serializable

/**
 * Opens a new unqualified order (rectification, handling or supplier) for a failed check item.
 */
class TransPropertyUnqualified(
    val sourceId: String? = null,
    val content: String? = null
) : Serializable
