package com.cyratix.fishing.ui.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratix.fishing.helper.app.toastMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Base of the screen view models: they report their loading state through mLoadAction, which
 * BaseViewModelFragment shows as the loading dialog.
 */
open class BaseViewModel : ViewModel() {

    val mLoadAction = MutableLiveData<LoadingState>()

    /** mLoadAction, as the screens also read it **/
    @get:JvmName("loadingActionData")
    val loadingAction: LiveData<LoadingState> get() = mLoadAction

    fun getLoadingAction(): LiveData<LoadingState> = mLoadAction

    fun showLoading(message: String? = null) {
        mLoadAction.postValue(LoadingState(true, message))
    }

    fun dismissLoading() {
        mLoadAction.postValue(LoadingState(false))
    }

    /** Runs [block] with the loading state shown; a failure is toasted. **/
    protected fun launchLoading(block: suspend () -> Unit) = viewModelScope.launch {
        showLoading()
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toastMessage(e.message ?: "加载失败")
        } finally {
            dismissLoading()
        }
    }

    class LoadingState(val show: Boolean, val message: String? = null)
}
