/*
 * Creates a new RefreshTaskHelper on every invocation, acting as a no-argument factory function.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.logicHelper.RefreshTaskHelper

internal object RefreshTaskHelperInitializer : () -> RefreshTaskHelper {
    override fun invoke(): RefreshTaskHelper {
        return RefreshTaskHelper()
    }
}
