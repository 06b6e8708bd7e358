/*
 * Menu request with a defaulted appCode; both filter lists default to null.
 */
package com.cyratix.fishing.bean.request

class ReqAuthMenuAll(
    val appCode: String = "lygjx",
    val orgIdList: List<String>? = null,
    val jobAliasList: List<String>? = null,
)
