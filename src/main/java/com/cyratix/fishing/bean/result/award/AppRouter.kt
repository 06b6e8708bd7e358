/*
 * Describes a navigation target whose moduleType string selects how it opens; the four
 * is-properties each compare that string against one fixed value.
 */
package com.cyratix.fishing.bean.result.award

import java.io.Serializable

class AppRouter(
    var moduleName :String? = null,
    var moduleType:String = "original_type",// h5_type(H5模块) original_type(原生模块,原生跳转) applets_type(小程序) flutter_type(flutter路由)
    var innerLinkPath:String? = null,// 原生模块/小程序
    var outLinkPath:String? = null,// H5模块
    var params : Any? = null
):Serializable
{
    // Comparisons are exact and case-sensitive, so a moduleType outside the four known values
    // makes every flag false.
    val isH5:Boolean get() {
        return moduleType == "h5_type";
    }
    val isOrigin:Boolean get() {
        return moduleType == "original_type";
    }
    val isUni:Boolean get() {
        return moduleType == "applets_type";
    }
    val isFlutter:Boolean get() {
        return moduleType == "flutter_type";
    }
}
