/*
 * Routing fields that NotifyResult.toAppRouter2 parses out of bizData; appId and url default null.
 */
package com.cyratix.fishing.bean.biz.notify

class NotifyBizResult(
    val moduleType: String?,
    val innerLinkPath: String?,
    val outLinkPath: String?,
    val params: Any?,
    val appId: String? = null,
    val url: String? = null,
)
