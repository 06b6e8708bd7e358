/*
 * Holds the logged-in user's login, detail, auth and base records in memory, backed by
 * CommonStore. Each getter returns the cached field or, when it is null, loads the record from the
 * store and caches a non-null result. Writers set the field and the store together, so both stay
 * in step. initLoginUser fills all four records and binds push to the login's userId; clearUser
 * empties all four and unbinds push. The identity and grid lookups are derived from the user
 * detail record on each call.
 */
package com.cyratix.fishing.helper.app

import com.cyratix.fishing.bean.result.user.GridBasicInfosItem
import com.cyratix.fishing.bean.result.user.LoginInfo
import com.cyratix.fishing.bean.result.user.UserAuthInfo
import com.cyratix.fishing.bean.result.user.UserBaseInfo
import com.cyratix.fishing.bean.result.user.UserIdentityListItem
import com.cyratix.fishing.bean.result.user.UserInfo
import com.cyratix.fishing.helper.ext.getMatchOrFirst
import com.cyratix.fishing.helper.push.PushConfig
import com.cyratix.fishing.helper.store.CommonStore

object AppInfo {

    private var mLoginInfo: LoginInfo? = null
    private var mUserInfo: UserInfo? = null
    private var mUserAuthInfo: UserAuthInfo? = null
    private var mUserBaseInfo: UserBaseInfo? = null

    //======================================================================================
    // Property forms of the getters below, for callers that read them as properties
    //======================================================================================

    val loginInfo: LoginInfo? @JvmName("loginInfoValue") get() = getLoginInfo()
    val userInfo: UserInfo? @JvmName("userInfoValue") get() = getUserInfo()
    val userId: String @JvmName("userIdValue") get() = getUserId()
    val userBaseInfo: UserBaseInfo? @JvmName("userBaseInfoValue") get() = getUserBaseInfo()
    val userAuthInfo: UserAuthInfo? @JvmName("userAuthInfoValue") get() = getUserAuthInfo()
    val selectUserIdentity: UserIdentityListItem? @JvmName("selectUserIdentityValue") get() = getSelectUserIdentity()
    val selectUserGrid: GridBasicInfosItem? @JvmName("selectUserGridValue") get() = getSelectUserGrid()

    fun getLoginInfo(): LoginInfo? {
        // A null from the store is not cached, so until a record is saved every call reads the
        // store again.
        return mLoginInfo ?: let {
            val user = CommonStore.getUserStore()
            if (user != null) {
                mLoginInfo = user
            }
            mLoginInfo
        }
    }

    /** 用户基本信息 */
    fun getUserInfo(): UserInfo? {
        return mUserInfo ?: let {
            val user = CommonStore.getUserDetailStore()
            if (user != null) {
                mUserInfo = user
            }
            mUserInfo
        }
    }

    /** 当前用户 ID，无用户信息时为空串 */
    fun getUserId(): String {
        return getUserInfo()?.userId ?: ""
    }

    /** 获取用户业务基表（基于 UserBaseInfo） */
    fun getUserBaseInfo(): UserBaseInfo? {
        return mUserBaseInfo ?: let {
            val user = CommonStore.getUserBaseStore()
            if (user != null) {
                mUserBaseInfo = user
            }
            mUserBaseInfo
        }
    }

    /**
     * resetUserBase, resetUserAuth and both resetUserInfo forms touch only the records they take,
     * in memory and store, leaving the rest and the push binding alone.
     */
    fun resetUserBase(baseInfo: UserBaseInfo) {
        mUserBaseInfo = baseInfo
        CommonStore.setUserBaseStore(baseInfo)
    }

    fun resetUserAuth(authInfo: UserAuthInfo) {
        mUserAuthInfo = authInfo
        CommonStore.setUserAuthStore(authInfo)
    }

    fun resetUserInfo(userInfo: UserInfo) {
        mUserInfo = userInfo
        CommonStore.setUserDetailStore(userInfo)
    }

    fun getUserAuthInfo(): UserAuthInfo? {
        return mUserAuthInfo ?: let {
            val user = CommonStore.getUserAuthStore()
            if (user != null) {
                mUserAuthInfo = user
            }
            mUserAuthInfo
        }
    }

    fun getSelectUserIdentity(): UserIdentityListItem? {
        val identities = getUserInfo()?.userIdentityList
        // Read fresh from getUserInfo on each call, so a later resetUserInfo changes the result
        // with no extra step.
        return getMatchOrFirst(identities) { it.chooseFlag }
    }

    /** 当前选中的 GridBasicInfosItem（仅网格员有效） */
    fun getSelectUserGrid(): GridBasicInfosItem? {
        // Grids count only for a selected identity whose jobCode is grid_housekeeper; any other
        // identity, or none, gives an empty list and so null.
        val identity = getSelectUserIdentity()?.takeIf { it.jobCode == "grid_housekeeper" }
        val grids = identity?.gridBasicInfos ?: emptyList()
        // With grids [A, B] where only B has chooseFlag set, B is returned; if none is flagged, A
        // is.
        return if (grids.isNotEmpty()) grids.firstOrNull { it.chooseFlag } ?: grids[0] else null
    }

    fun clearUser() {
        // Clears memory and store for all four records, then unbinds push; afterwards each getter
        // falls back to reading the store.
        mLoginInfo = null
        mUserInfo = null
        mUserAuthInfo = null
        mUserBaseInfo = null
        CommonStore.setUserStore(null)
        CommonStore.setUserDetailStore(null)
        CommonStore.setUserAuthStore(null)
        CommonStore.setUserBaseStore(null)
        PushConfig.unbindAccount()
    }

    fun initLoginUser(
        loginInfo: LoginInfo,
        userInfo: UserInfo,
        authInfo: UserAuthInfo,
        baseInfo: UserBaseInfo
    ) {
        mLoginInfo = loginInfo
        mUserInfo = userInfo
        mUserAuthInfo = authInfo
        mUserBaseInfo = baseInfo

        CommonStore.setUserStore(loginInfo)
        CommonStore.setUserDetailStore(userInfo)
        CommonStore.setUserAuthStore(authInfo)
        CommonStore.setUserBaseStore(mUserBaseInfo)
        // Push is bound to the login record's userId, not to the detail record that getUserId
        // reads.
        PushConfig.bindAccount(loginInfo.userId)
    }

    fun resetUserInfo(userInfo: UserInfo, authInfo: UserAuthInfo) {
        mUserInfo = userInfo
        mUserAuthInfo = authInfo
        CommonStore.setUserDetailStore(userInfo)
        CommonStore.setUserAuthStore(authInfo)
    }
}
