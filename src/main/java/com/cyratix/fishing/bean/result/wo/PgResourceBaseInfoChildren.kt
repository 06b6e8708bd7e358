package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * A resource under a resource type (same shape as its parent, without children).
 */
data class PgResourceBaseInfoChildren(
    val id: String? = null,
    val name: String? = null,
    val typeKey: String? = null
) : Serializable
