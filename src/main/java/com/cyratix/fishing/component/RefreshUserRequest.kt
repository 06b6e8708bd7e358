package com.cyratix.fishing.component

import com.cyratix.fishing.bean.request.ReqUserBase
import com.cyratix.fishing.bean.result.user.UserBaseDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** 刷新用户基础信息, 作为 flow 的发射块 **/
internal fun refreshUserRequest(req: ReqUserBase): suspend FlowCollector<UserBaseDto>.() -> Unit = {
    val result = ServiceFactory.apiService.userBaseInfo(req)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    emit(result)
}

/** 刷新失败: 只记日志, 保留已缓存的用户信息 **/
internal fun refreshUserError(): suspend FlowCollector<UserBaseDto>.(Throwable) -> Unit = {
    Timber.e(it, "==>refresh user failed")
}
