package com.cyratix.fishing.component

import android.content.Context
import com.cyratix.fishing.bean.result.common.VersionUniDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.uni.checkUniAppVersion
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** 小程序版本检查, 作为 flow 的发射块 **/
internal fun Context.uniVersionRequest(): suspend FlowCollector<VersionUniDto>.() -> Unit = {
    val result = checkUniAppVersion()
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    emit(result)
}

/** 后台检查失败: 只记日志 **/
internal fun uniVersionError(): suspend FlowCollector<VersionUniDto>.(Throwable) -> Unit = {
    Timber.e(it, "==>check uni version failed")
}
