/*
 * Receives the combined personal and full menu responses, ends the loading state, and passes both
 * values to onGetResult only when both succeed.
 */
package com.cyratix.fishing.ui.fragment.home

import com.cyratix.fishing.bean.biz.menu.AuthMenuDto
import com.cyratix.fishing.helper.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal class HomeMenuCustomLoadCollector(private val fragment: HomeMenuCustomFragment) : FlowCollector<Pair<AuthMenuDto, AuthMenuDto>> {
    override suspend fun emit(value: Pair<AuthMenuDto, AuthMenuDto>) {
        fragment.mBinding.mLoadingView.onOK()
        val first = value.first
        val second = value.second
        if (first.state && second.state) fragment.onGetResult(first.value, second.value)
        else {
            // Reports the first failing response's message, falling back to "服务异常".
            val err = if (first.state) second.message else first.message
            fragment.mBinding.mLoadingView.onError(AppException(err ?: "服务异常"))
        }
    }
}
