/*
 * Holds one selectable person with their recent project and work-order counts.
 */
package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * Every field defaults to null, so it can be built with no arguments; only userId and username can
 * be reassigned.
 */
data class PersonnelSelectInfo(
    var userId: String? = null,
    var username: String? = null,
    val userPhone: String? = null,
    val recentlyProjectName: String? = null,
    val recentlyProjectId: String? = null,
    val incompleteWorkHour: String? = null,
    val completeWorkHour: String? = null,
    val incompleteWorkOrder: String? = null,
    val userLyOrgAndJobs: List<UserLyOrgAndJobs>? = null
) : Serializable
