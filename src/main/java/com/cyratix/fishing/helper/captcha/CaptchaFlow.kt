package com.cyratix.fishing.helper.captcha

import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** 发送验证码(员工手机号): body {"phoneNumber": ...} **/
fun phoneNumberCaptchaFlow(json: Map<String, String>): Flow<AnyDto> = flow {
    val result = ServiceFactory.apiService.sendSms(json)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    emit(result)
}

/** 发送验证码(客户手机号): body {"cellphone": ...} **/
fun cellphoneCaptchaFlow(json: Map<String, String>): Flow<AnyDto> = flow {
    val result = ServiceFactory.apiService.customerSendSms(json)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    emit(result)
}
