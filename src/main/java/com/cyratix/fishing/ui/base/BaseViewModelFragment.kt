package com.cyratix.fishing.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cyratix.fishing.ui.base.viewmodel.BaseViewModel

/**
 * A fragment whose state lives in view models: initModel makes them (after the view exists,
 * before initView).
 */
abstract class BaseViewModelFragment<VB : ViewBinding> : BaseFragment<VB>() {

    abstract fun initModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initModel()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A view model kept as long as this fragment.
     */
    fun <T : ViewModel> getFragmentScopeViewModel(clazz: Class<T>): T =
        ViewModelProvider(this).get(clazz)

    /**
     * Shows the loading dialog while the view model says so.
     */
    fun observerLoadingAction(action: LiveData<BaseViewModel.LoadingState>) {
        action.observe(viewLifecycleOwner) {
            if (it.show) mLoadAction.show(it.message) else mLoadAction.hide()
        }
    }
}
