/*
 * Copies a refreshed user profile into AppInfo and broadcasts it as a UserRefreshEvent on
 * CoroutineBus. This happens only when the result succeeded, carries data and login info is still
 * stored.
 */
package com.cyratix.fishing.component

import com.cyratix.fishing.bean.result.user.UserBaseDto
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.bus.CoroutineBus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LoginUserCollector : FlowCollector<UserBaseDto> {
    override suspend fun emit(value: UserBaseDto) {
        if (value.state && value.value != null) {
            // If login info has been cleared, the result is dropped without logging.
            if (AppInfo.getLoginInfo() != null) {
                value.value.run {
                    AppInfo.resetUserBase(this)
                    CoroutineBus.getInstance().send(UserRefreshEvent(this))
                }
            }
        } else {
            // This branch is also reached when state is true but value is null.
            Timber.i("==>get message failed: ${value.message}")
        }
    }
}
