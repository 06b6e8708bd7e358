package com.cyratix.fishing.bean.request

//签收项目
class ReqSignProject(
    val projectId: String,// 签收项目id
    val projectName: String,// 签收项目名称
    val orgId: String,// 所属组织ID
    val orgName: String // 所属组织名称
)
