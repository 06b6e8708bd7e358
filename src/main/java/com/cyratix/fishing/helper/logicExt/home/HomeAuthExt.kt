package com.cyratix.fishing.helper.logicExt.home

import com.cyratix.fishing.bean.request.ReqAuthInfoBody

/** 应用授权请求体, 每次读取都新建 **/
val appAuthReq: ReqAuthInfoBody
    get() = getAppAuthReq()
