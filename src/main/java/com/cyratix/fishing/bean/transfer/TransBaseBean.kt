package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * Hands data to a page opened for the picker page pageId.
 */
class TransBaseBean<T>(
    val pageId: String,
    val data: T
) : Serializable
