package com.cyratix.fishing.component

import com.cyratix.fishing.bean.result.user.UserBaseInfo

/**
 * Sent on the CoroutineBus after CoreService refreshed the signed-in user's base info.
 */
class UserRefreshEvent(val user: UserBaseInfo)
