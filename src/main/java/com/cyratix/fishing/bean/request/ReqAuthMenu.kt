/*
 * Menu request for a userId; appCode and reqSource fall back to fixed string defaults.
 */
package com.cyratix.fishing.bean.request

class ReqAuthMenu(
    val userId: String,
    val appCode: String = "lygjx",
    val reqSource: String = "0"
)
