package com.cyratix.fishing.helper.exception

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Text to show for a failed request: the app's own message, or a short one for network errors.
 */
val Throwable.errMessage: String
    get() = when (this) {
        is AppException -> message ?: "异常"
        is UnknownHostException, is ConnectException -> "网络连接失败"
        is SocketTimeoutException -> "网络连接超时"
        is HttpException -> "服务异常(${code()})"
        is JsonParseException -> "数据解析异常"
        else -> message ?: "异常"
    }

/**
 * Function form of [errMessage], for the callers that call it.
 */
@JvmName("errMessageOf")
fun Throwable.getErrMessage(): String = errMessage
