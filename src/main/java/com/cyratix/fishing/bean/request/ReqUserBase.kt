package com.cyratix.fishing.bean.request

/**
 * orgId and postCode stay null unless a specific organization or role is wanted.
 */
class ReqUserBase(
    val userId: String,//用户id
    val orgId: String? = null,//组织id
    val postCode: String? = null//岗位编码,角色编码（1：项目经理 2：组长  包月运维才会有角色），如果需要切换角色，传入对应的角色编码
)
