/*
 * Singleton function object returning a new RefreshTaskHelper on every invocation.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.logicHelper.RefreshTaskHelper

/**
 * 创建RefreshTaskHelper实例
 */
object RefreshTaskHelperFactory : () -> RefreshTaskHelper {
    override fun invoke(): RefreshTaskHelper = RefreshTaskHelper()
}
