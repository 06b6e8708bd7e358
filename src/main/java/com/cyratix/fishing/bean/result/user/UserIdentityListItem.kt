package com.cyratix.fishing.bean.result.user

import java.io.Serializable

/**
 * One post of the user in an organisation. chooseFlag marks the current one.
 */
data class UserIdentityListItem(
    val identityCode: String? = null,
    val orgId: String? = null,
    val orgName: String = "",
    val pathName: String? = null,
    val orgSpecifType: String? = null,
    val posCode: String? = null,
    val posName: String = "",
    val jobCode: String? = null,
    val jobName: String? = null,
    // "NO" for a business post, otherwise an administrative one
    val isAdministration: String? = null,
    val isHighLevel: Boolean = false,
    val isHouseKeeper: Boolean = false,
    val chooseFlag: Boolean = false,
    val userCommunity: UserCommunity? = null,
    val gridBasicInfos: List<GridBasicInfosItem>? = null
) : Serializable

/**
 * The community (project) a post belongs to.
 */
data class UserCommunity(
    val communityId: String? = null,
    val projectId: String? = null,
    val projectName: String? = null
) : Serializable
