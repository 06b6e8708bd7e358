package com.cyratix.fishing.bean.result.common

import java.io.Serializable

/**
 * App version check answer.
 */
data class VersionInfo(
    val hasNewVersion: Boolean? = null,
    val version: String? = null,
    val content: String? = null,
    val url: String? = null
) : Serializable
