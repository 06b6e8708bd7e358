package com.cyratix.fishing.helper.permission

import androidx.annotation.StringRes

/**
 * What a permission is called in the policy dialog, and the string telling what it is used for.
 */
data class PermissionInfo(val name: String, @StringRes val descId: Int)
