/*
 * Extracts the user from each UserRefreshEvent received and passes it to the given callback.
 */
package com.cyratix.fishing.helper.logicExt

import com.cyratix.fishing.bean.result.user.UserBaseInfo
import com.cyratix.fishing.component.UserRefreshEvent
import kotlinx.coroutines.flow.FlowCollector

private class UserInfoCollector(
    private val action: (UserBaseInfo) -> Unit,
) : FlowCollector<UserRefreshEvent> {
    override suspend fun emit(value: UserRefreshEvent) {
        action.invoke(value.user)
    }
}
