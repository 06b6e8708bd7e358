package com.cyratix.fishing.bean.request

//签收项目
class ReqSignProject(
    val ucOrgId: String,// 签收项目组织id
    val projectId: String,// 签收项目(名称)
    val orgId: String,// 所属组织ID
    val ucProjectId: String // 签收项目所属维度名称
)
