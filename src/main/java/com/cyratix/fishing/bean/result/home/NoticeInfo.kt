package com.cyratix.fishing.bean.result.home

/**
 * A community announcement shown in the home marquee.
 */
data class NoticeInfo(
    val id: String? = null,
    val description: String? = null,
    val time: String? = null,
    val url: String? = null
)
