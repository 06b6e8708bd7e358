package com.cyratix.fishing

import androidx.fragment.app.Fragment

/**
 * Shows or hides the bottom tabs when this fragment sits in MainActivity; elsewhere nothing
 * happens.
 */
fun Fragment.showMainTab(visible: Boolean) {
    (activity as? MainActivity)?.showTab(visible)
}
