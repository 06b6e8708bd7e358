package com.cyratix.fishing.ui.base

import androidx.annotation.DrawableRes

/**
 * Toolbar control of a container activity, reached by its fragments.
 */
interface ToolbarAction {

    fun showTitle(ch: CharSequence)

    fun changeIcon(@DrawableRes res: Int)

    fun hideToolBar(hide: Boolean)

    fun registerDoubleTap(action: () -> Unit)
}
