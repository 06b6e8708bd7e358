/*
 * Serializable user record holding contact fields, two identity lists and a mutable selected
 * identity.
 */
package com.cyratix.fishing.bean.result.user

import com.cyratix.fishing.helper.app.AppInfo
import java.io.Serializable

data class UserInfo(
    val mobile: String = "",
    val fullname: String = "",
    val userId: String = "",
    val userPhoto: String = "",
    val userIdentityList: List<UserIdentityListItem>?,
    val userIdentityXZZZList: List<UserIdentityListItem>?,
    var selectedUserIdentity: UserIdentityListItem? = null
) : Serializable {
    /**
     * 是否只有行政组织
     */
    val isOnlyXZZZ: Boolean get() {
        // Checks the global AppInfo.userInfo, not this instance: true unless some identity has
        // isAdministration "NO"; a null user or list also gives true.
        return AppInfo.userInfo?.userIdentityList?.filter { it.isAdministration == "NO" }
            ?.isEmpty() ?: true
    }
}
