package com.cyratix.fishing.ui.fragment.home.evaluate

import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.errMessage
import timber.log.Timber

/**
 * A failed load of the detail page. The list is set up (its adapter set) only after the detail
 * arrived: before that the whole page shows the error with its retry, later a failed list page
 * goes to the list.
 */
internal fun EvaluateDetailFragment.loadErrorHandler(e: Throwable) {
    Timber.e(e, "==>load evaluate detail failed")
    if (mBinding.recyclerView.adapter == null) {
        mBinding.mLoadingView.onError(AppException(e.errMessage))
    } else {
        onCaughtException(e)
    }
}
