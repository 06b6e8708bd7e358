package com.cyratix.fishing.helper.compat

import android.content.Context
import com.cyratix.fishing.helper.permission.PermissionResult
import com.cyratix.fishing.helper.permission.requestStorage
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * Permission requests with a plain callback for the settings redirect.
 */
object PermissionCompat {

    /**
     * Storage read/write. onRedirect runs when a permanently denied request sends the user to the
     * app settings; action always gets the result.
     */
    fun requestStorage(
        permissions: RxPermissions,
        context: Context,
        onRedirect: () -> Unit,
        action: (PermissionResult) -> Unit
    ) {
        permissions.requestStorage(context, { onRedirect(); true }, action)
    }
}
