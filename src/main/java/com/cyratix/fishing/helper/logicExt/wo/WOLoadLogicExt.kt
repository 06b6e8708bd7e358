package com.cyratix.fishing.helper.logicExt.wo

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.biz.OptionFile
import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.optionUploadFile
import com.cyratix.fishing.helper.logicExt.uploadFile
import com.cyratix.fishing.helper.logicExt.uploadFileHost
import com.cyratix.fishing.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

//================================================================================
// 请求 + Loading 弹窗
//================================================================================

/**
 * Runs [block] on IO with the loading dialog shown ([onLoadStr] as its text). A successful answer
 * toasts [successMsg] (if not blank) and goes to [success]; a failed one toasts its message.
 */
fun <T : BaseStateBean> BaseFragment<*>.loadRequestLogic(
    block: suspend () -> T,
    onLoadStr: String = "",
    successMsg: String = "",
    success: (T) -> Unit
): Job = lifecycleScope.launch {
    mLoadAction.show(onLoadStr.ifBlank { null })
    flow {
        val result = block()
        if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
        emit(result)
    }.flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch {
            mLoadAction.hide()
            toastMessage(it.message ?: "请求异常")
        }
        .collect(LoadRequestCollector(this@loadRequestLogic, successMsg, success))
}

//================================================================================
// 先上传图片, 再提交表单
//================================================================================

/**
 * Uploads [images] (local paths), hands the uploaded list (a JSON array string, "[]" for none)
 * to [submit] and collects the submit answer like [loadRequestLogic].
 */
fun <T : BaseStateBean> BaseFragment<*>.submitWithFileLogic(
    images: List<String>,
    submit: suspend (String) -> Flow<T>,
    successMsg: String = "",
    success: (T) -> Unit
) {
    lifecycleScope.launch {
        mLoadAction.show("提交中…")
        FileLogicMessageFlow(uploadFile(requireContext(), images))
            .flatMapConcat { submit(it) }
            .catch {
                mLoadAction.hide()
                toastMessage(it.message ?: "提交失败")
            }
            .collect(FileLogicResultCollector(this@submitWithFileLogic, successMsg, success))
    }
}

/**
 * Same as above for callers that pass the fragment; [finishCallback] runs after a successful
 * submit. Uploads go through the main host.
 */
fun submitWithFileLogic(
    fragment: BaseFragment<*>,
    images: List<String>,
    submit: suspend (String) -> Flow<BaseBean<*>?>,
    finishCallback: () -> Unit
): Job = fragment.lifecycleScope.launch {
    fragment.mLoadAction.show("提交中…")
    FileLogicHostMessageFlow(uploadFileHost(fragment.requireContext(), images))
        .flatMapConcat { submit(it) }
        .map { it ?: throw IllegalStateException() }
        .catch {
            fragment.mLoadAction.hide()
            toastMessage(it.message ?: "提交失败")
        }
        .collect(FileLogicHostResultCollector<BaseBean<*>>(fragment, "") { finishCallback() })
}

/**
 * Uploads the chosen [OptionFile]s and hands the uploaded list to [right]; the answer of the
 * returned flow goes to [success].
 */
fun <T : BaseStateBean> BaseFragment<*>.submitWithOptionFileLogic(
    files: List<OptionFile>,
    right: suspend (String) -> Flow<T>,
    successMsg: String = "",
    success: (T) -> Unit
): Job = lifecycleScope.launch {
    mLoadAction.show("提交中…")
    FileLogicMessageFlow(optionUploadFile(requireContext(), files))
        .flatMapConcat { right(it) }
        .catch {
            mLoadAction.hide()
            toastMessage(it.message ?: "提交失败")
        }
        .collect(OptionFileLogicResultCollector(this@submitWithOptionFileLogic, successMsg, success))
}
