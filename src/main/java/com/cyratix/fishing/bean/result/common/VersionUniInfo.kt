package com.cyratix.fishing.bean.result.common

/**
 * The current package of a mini program.
 */
data class VersionUniInfo(
    val appId: String? = null,
    val versionNo: String? = null,
    val url: String? = null
)
