/*
 * Two helpers for the My screens. A suspend call fetches contact data for a qwUserId. A shared
 * failure reporter logs the error and toasts it.
 */
package com.cyratix.fishing.ui.fragment.my

import com.cyratix.fishing.bean.result.user.UserContactDto
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.network.ServiceFactory
import timber.log.Timber

/** 获取企微联系我二维码 **/
suspend fun loadUserContact(qwUserId: String): UserContactDto =
    ServiceFactory.apiService.userContact(qwUserId)

/** 失败提示: 记日志并提示错误信息 **/
fun postThrowable(e: Throwable) {
    Timber.e(e, "==>error")
    // errMessage, not message, supplies the text shown to the user.
    toastMessage(e.errMessage)
}
