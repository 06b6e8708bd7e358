/*
 * Holds shared string constants: menu prefixes, channel and scheme names, grouping codes, build
 * flavor names, package names of other Android apps, a FileProvider authority and a unit suffix,
 * with nothing computed.
 */
package com.cyratix.fishing.helper.const_

// 常量字段

object Consts {
    // 项目管理部
    const val PROJECT_MANAGER = "xmjl"
    // 网格管家-巡查宝巡查分组
    const val GRID_HOUSEKEEPER = "grid_housekeeper"
    const val IFM = "ifm"
    const val SUNSHINE = "sunshine"
    // 上架菜单前缀
    const val APP_MENU_ALL = "zhly"
    const val APP_MENU_GJX = "lygjx"
    const val APP_CHANNEL = "zhly"
    const val APP_SCHEME = "LYSmart"
    // 分组编码
    const val All = "all"
    const val PRODUCT_FLAVOR = "product"
    const val PRODUCT_FLAVOR2 = "prdcert"
    const val DEV_FLAVOR = "dev"
    const val UAT_FLAVOR = "uat"
    const val DEFAULT = "default"
    const val PACKAGE_WW = "com.tencent.wework"
    const val PACKAGE_WECHAT = "com.tencent.mm"
    /**
     * FileProvider URIs must be requested with an authority that matches a provider declared in
     * the manifest.
     */
    const val FILE_PROVIDER = "com.einwin.louyu.provider"

    const val UNIT_W = "万"
}
