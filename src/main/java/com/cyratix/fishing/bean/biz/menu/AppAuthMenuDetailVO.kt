package com.cyratix.fishing.bean.biz.menu

import java.io.Serializable

/**
 * One menu module of the app; modules nest through children.
 */
data class AppAuthMenuDetailVO(
    val moduleCode: String = "",
    val name: String? = null,
    val parentCode: String? = null,
    // h5_type, original_type, applets_type or flutter_type
    val moduleType: String? = null,
    val titleIcon: String? = null,
    val innerLinkPath: String? = null,
    val outLinkPath: String? = null,
    val moduleParam: String? = null,
    val children: List<AppAuthMenuDetailVO>? = null
) : Serializable {

    fun toApplet(): AppletInfo = AppletInfo(
        name ?: "",
        moduleType,
        moduleCode,
        titleIcon ?: "",
        innerLinkPath ?: "",
        outLinkPath ?: "",
        0,
        moduleParam ?: ""
    )
}
