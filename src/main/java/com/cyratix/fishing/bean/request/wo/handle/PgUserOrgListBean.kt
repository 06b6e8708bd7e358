/*
 * Serializable tree node whose nullable, reassignable children list holds further nodes; mark
 * defaults to true.
 */
package com.cyratix.fishing.bean.request.wo.handle

import java.io.Serializable

data class PgUserOrgListBean(
    val id: String,
    val name: String,
    val parentId: String,
    val grade: String?,
    var children: List<PgUserOrgListBean>?,
    var mark: Boolean = true
) : Serializable
