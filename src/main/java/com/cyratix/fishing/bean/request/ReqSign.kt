package com.cyratix.fishing.bean.request

/**
 * type defaults to "1" when omitted; attachment and remark may stay null.
 */
class ReqSign(
    val rescue: String = "1",//签收类型(1:广播签收，2:其他签收，默认是广播)
    val projectList: List<ReqSignProject>,//签收项目
    val address: String,//接单位置
    val path: String? = null,//签收图片 数据格式:“20587,20588” 逗号为分隔符,ID不可重复
    val remark: String? = null//签收备注
)
