/*
 * Turns a notification into an AppRouter in one of two ways: from its own top-level fields, with
 * params parsed as AppRouterParams, or from a NotifyBizResult parsed out of the bizData string.
 * Both paths pass null as the AppRouter's first argument.
 */
package com.cyratix.fishing.bean.biz.notify

import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.award.AppRouterParams
import com.cyratix.fishing.helper.convertClassEntity

class NotifyResult (
    val moduleType:String?,
    val innerLinkPath:String?,
    val outLinkPath:String?,
    val params:String?,
    val subType:String?,
    val bizData:String?,
){

    fun toAppRouter(): AppRouter {
        val params = params.convertClassEntity(AppRouterParams::class.java)
        // Only moduleType falls back to empty; the link paths pass through even when null.
        return AppRouter(null, moduleType ?: "", innerLinkPath, outLinkPath, params)
    }

    fun toAppRouter2(): AppRouter {
        val result = bizData?.convertClassEntity(NotifyBizResult::class.java)
        // Unlike toAppRouter, a null bizData or null field gives empty strings here, while params
        // stays null.
        val moduleType = result?.moduleType ?: ""
        val innerLinkPath = result?.innerLinkPath ?: ""
        val outLinkPath = result?.outLinkPath ?: ""
        val params = result?.params
        return AppRouter(null, moduleType, innerLinkPath, outLinkPath, params)
    }
}
