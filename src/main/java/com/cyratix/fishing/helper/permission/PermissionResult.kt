/*
 * Carries a permission outcome: a granted flag, a denyList of names, and isAfterGrant.
 */
package com.cyratix.fishing.helper.permission

data class PermissionResult constructor(
    val granted: Boolean = false,
    val denyList: List<String> = emptyList(),
    val isAfterGrant: Boolean = false,
)
