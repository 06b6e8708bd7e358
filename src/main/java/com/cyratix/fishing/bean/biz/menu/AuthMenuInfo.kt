/*
 * Serializable holder pairing a menu detail list with divideId, orgId, updateFlag and userId;
 * every field is nullable.
 */
package com.cyratix.fishing.bean.biz.menu

import java.io.Serializable

data class AuthMenuInfo(
    val appAuthMenuDetailVO: List<AppAuthMenuDetailVO>?,
    val divideId: String?,
    val orgId: String?,
    val updateFlag: String?,
    val userId: String?
): Serializable
