/*
 * Runs a network request in a fragment's lifecycle scope and moves a DefLoadingView through its
 * load, error and success states. loadViewLogic shows loading, runs the request on the IO
 * dispatcher and hands on only beans whose state is true. Flow errors and false states go to
 * onError instead. The info, list and page wrappers take the bean's value, let handleValue decide
 * how a null is treated, and call onSuccess before the caller's action.
 */
package com.cyratix.fishing.helper.logicExt

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.result.base.BaseListBean
import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.bean.result.base.ResultPage
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**接口请求 + Loading 状态封装*/
fun <T : BaseStateBean> BaseFragment<*>.loadViewLogic(
    requestFn: suspend () -> T,
    loadView: DefLoadingView,
    resultCallback: (bean: T) -> Unit
) {
    // lifecycleScope ties the request to the fragment's lifecycle, so the coroutine is cancelled
    // along with it.
    lifecycleScope.launch {
        // The loading state is set before the request starts, so the view shows it first.
        loadView.onLoad()
        simpleRequest(requestFn)
            .flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch { loadView.onError(it) }
            .collect { res ->
                if (res.state) {
                    // loadViewLogic never calls onSuccess itself, so the callback has to move
                    // loadView out of its loading state.
                    resultCallback(res)
                } else {
                    // A false state with a null message falls back to the fixed error text.
                    loadView.onError(AppException(res.message ?: "数据异常"))
                }
            }
    }
}

private fun handleValue(
    loadView: DefLoadingView,
    value: Any?,
    ignoreNull: Boolean,
    okCallback: () -> Unit
) {
    // With ignoreNull true, which is the wrappers' default, a null value still counts as success.
    if (value == null && !ignoreNull) {
        loadView.onError(AppException("数据异常"))
    } else {
        okCallback()
    }
}

fun <T> BaseFragment<*>.loadViewLogicInfo(
    requestFn: suspend () -> BaseBean<T>,
    loadView: DefLoadingView,
    ignoreNull: Boolean = true,
    resultAction: (T?) -> Unit
) = loadViewLogic(requestFn, loadView) { bean ->
    val value = bean.value
    handleValue(loadView, value, ignoreNull) {
        loadView.onSuccess()
        resultAction(value)
    }
}

fun <T> BaseFragment<*>.loadViewLogicList(
    requestFn: suspend () -> BaseListBean<T>,
    loadView: DefLoadingView,
    ignoreNull: Boolean = true,
    resultAction: (List<T>) -> Unit
) = loadViewLogic(requestFn, loadView) { bean ->
    val value = bean.value
    handleValue(loadView, value, ignoreNull) {
        loadView.onSuccess()
        // A null list reaches the caller as emptyList(), so resultAction never receives null.
        resultAction(value ?: emptyList())
    }
}

fun <T> BaseFragment<*>.loadViewLogicPage(
    requestFn: suspend () -> BasePageBean<T>,
    loadView: DefLoadingView,
    ignoreNull: Boolean = true,
    resultAction: (ResultPage<T>?) -> Unit
) = loadViewLogic(requestFn, loadView) { bean ->
    val value = bean.value
    handleValue(loadView, value, ignoreNull) {
        loadView.onSuccess()
        resultAction(value)
    }
}
