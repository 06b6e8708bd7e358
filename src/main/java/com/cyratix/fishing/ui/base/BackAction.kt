package com.cyratix.fishing.ui.base

/**
 * Back and Up handling offered to the hosting activity. True means the press was consumed.
 */
interface BackAction {

    fun onBack(): Boolean

    fun onHome(): Boolean
}
