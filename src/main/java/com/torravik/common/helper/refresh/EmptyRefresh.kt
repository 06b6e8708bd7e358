package com.torravik.common.helper.refresh

import android.view.View

/**
 * An empty-state view for lists: shows loading or an empty message, and retries through the
 * registered action.
 */
interface EmptyRefresh {

    val view: View

    fun onEmptyLoading()

    fun onEmpty(message: String)

    fun registerAction(action: () -> Unit)
}
