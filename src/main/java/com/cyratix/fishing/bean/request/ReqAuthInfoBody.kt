package com.cyratix.fishing.bean.request

//{"appCode":"zhly"}
class ReqAuthInfoBody(
    val appCode: String = "zhly"
)
