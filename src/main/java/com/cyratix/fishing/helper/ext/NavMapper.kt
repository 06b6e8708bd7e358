package com.cyratix.fishing.helper.ext

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * One bottom tab: its menu item, icon and title, the module code that grants it, the fragment it
 * shows, and whether the status bar uses dark icons on it.
 */
data class NavMapper(
    @IdRes val itemId: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val menuCode: String,
    val fragmentClass: Class<out Fragment>,
    val lightMode: Boolean,
)
