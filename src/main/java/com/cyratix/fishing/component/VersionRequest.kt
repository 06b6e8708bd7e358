package com.cyratix.fishing.component

import android.content.Context
import com.cyratix.fishing.bean.result.common.VersionDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.logicExt.checkAppVersion
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** App版本检查, 作为 flow 的发射块 **/
internal fun Context.versionRequest(): suspend FlowCollector<VersionDto>.() -> Unit = {
    val result = checkAppVersion()
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    emit(result)
}

/** 后台检查失败: 只记日志, 不打扰用户 **/
internal fun versionError(): suspend FlowCollector<VersionDto>.(Throwable) -> Unit = {
    Timber.e(it, "==>check version failed")
}
