package com.cyratix.fishing.helper.compat

import androidx.fragment.app.Fragment
import com.cyratix.fishing.helper.ext.showTitle

/**
 * Toolbar calls for Java fragments (AppToolbarCompat.INSTANCE.showTitle(this, "...")).
 */
object AppToolbarCompat {

    fun showTitle(fragment: Fragment, title: CharSequence) = fragment.showTitle(title)
}
