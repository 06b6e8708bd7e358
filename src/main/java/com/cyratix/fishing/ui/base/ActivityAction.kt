package com.cyratix.fishing.ui.base

/**
 * Settings a hosted fragment passes to its container activity.
 */
interface ActivityAction {

    /**
     * False keeps the container from resizing its content above the soft keyboard.
     */
    fun needLayoutFix(): Boolean
}
