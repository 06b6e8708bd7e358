package com.cyratix.fishing.ui.fragment.grid.pay

import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.widget.load.DefLoadingView
import timber.log.Timber

/**
 * A failed load of the fee projects: the loading view shows the error with its retry.
 */
internal fun loadErrorHandler(loadingView: DefLoadingView, e: Throwable) {
    Timber.e(e, "==>load pay projects failed")
    loadingView.onError(AppException(e.errMessage))
}
