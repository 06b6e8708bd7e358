/*
 * Value holding a user's id, name, code and groupType, all read-only non-null strings.
 */
package com.cyratix.fishing.bean.request.wo.handle

data class SpecifyUserInfo(
    val id: String,
    val name: String,
    val code: String,
    val groupType: String
)
