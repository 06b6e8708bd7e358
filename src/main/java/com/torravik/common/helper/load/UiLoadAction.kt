/*
 * Contract for showing and hiding a loading UI.
 */
package com.torravik.common.helper.load

interface UiLoadAction {

    fun show(message: String? = null)

    fun hide()

    /**
     * By default both arguments are ignored.
     */
    fun onHide(canInterrupt: Boolean = true, hideAction: () -> Unit) {
        // do nothing!
    }

}
