package com.cyratix.fishing.ui.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the screen view models: they report their loading state through mLoadAction, which
 * BaseViewModelFragment shows as the loading dialog.
 */
open class BaseViewModel : ViewModel() {

    val mLoadAction = MutableLiveData<LoadingState>()

    fun showLoading(message: String? = null) {
        mLoadAction.postValue(LoadingState(true, message))
    }

    fun dismissLoading() {
        mLoadAction.postValue(LoadingState(false))
    }

    class LoadingState(val show: Boolean, val message: String? = null)
}
