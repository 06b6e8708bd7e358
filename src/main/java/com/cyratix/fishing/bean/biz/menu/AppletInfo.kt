package com.cyratix.fishing.bean.biz.menu

import com.cyratix.fishing.bean.result.award.AppRouter
import java.io.Serializable

/**
 * A menu entry as shown and opened by the app. imgRes is a local icon for entries that have no
 * imgPath.
 */
data class AppletInfo(
    val name: String = "",
    val moduleType: String? = null,
    val moduleCode: String = "",
    val imgPath: String? = null,
    val innerLinkPath: String? = null,
    val outLinkPath: String? = null,
    val imgRes: Int = 0,
    val moduleParam: String? = null,
    val path: String? = null
) : Serializable {

    val isH5: Boolean get() = moduleType == "h5_type"

    val isOrigin: Boolean get() = moduleType == "original_type"

    val isUni: Boolean get() = moduleType == "applets_type"

    val isFlutter: Boolean get() = moduleType == "flutter_type"

    fun toRouter(): AppRouter = AppRouter(
        moduleName = name,
        moduleType = moduleType ?: "original_type",
        innerLinkPath = innerLinkPath,
        outLinkPath = outLinkPath,
        params = moduleParam
    )
}
