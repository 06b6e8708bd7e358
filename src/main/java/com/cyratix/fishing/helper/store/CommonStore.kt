/*
 * Keeps app-wide values in the shared multi-process store from StoreFactory, so every process sees
 * the same data. Objects pass through defSet and defGet as Gson JSON strings, while environment,
 * proxy and flag values are written and read raw. A key must be read the same way it was written,
 * because defGet expects JSON. The properties at the top only forward to the getter and setter
 * functions.
 */
package com.cyratix.fishing.helper.store

import com.cyratix.fishing.bean.biz.menu.StoreAuthMenuDto
import com.cyratix.fishing.bean.result.sign.SignList
import com.cyratix.fishing.bean.result.user.LoginInfo
import com.cyratix.fishing.bean.result.user.UserAuthInfo
import com.cyratix.fishing.bean.result.user.UserBaseInfo
import com.cyratix.fishing.bean.result.user.UserInfo
import com.cyratix.fishing.bean.store.StoreLoginInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torravik.common.helper.store.StoreAction

object CommonStore {

    private val mGson: Gson = Gson()

    /**
     * The anonymous TypeToken captures the full reified type, so generic targets such as
     * List<SignList> keep their element type. When the stored text cannot be parsed, the key is
     * overwritten with null and null is returned, so a corrupt entry fails only once.
     */
    private inline fun <reified T> defGet(key: String): T? = StoreFactory.getDefMultiProcess().getString(key)?.let {
        try {
            mGson.fromJson<T>(it, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            StoreFactory.getDefMultiProcess().set(key, null as String?)
            null
        }
    }

    /**
     * A null value is passed on as a null string rather than the JSON text "null".
     */
    private fun defSet(key: String, any: Any?) = StoreFactory.getDefMultiProcess().set(
        key, any?.let { mGson.toJson(it) }
    )

    //======================================================================================
    // Property forms of getters/setters below, for callers that use them as properties
    //======================================================================================

    val appProxy: String @JvmName("appProxyValue") get() = getAppProxy()
    val userAuthMenu: StoreAuthMenuDto? @JvmName("userAuthMenuValue") get() = getUserAuthMenu()
    val storeSignedInfo: List<SignList> @JvmName("storeSignedInfoValue") get() = getStoreSignedInfo()
    val storeSignedTime: String? @JvmName("storeSignedTimeValue") get() = getStoreSignedTime()
    var storeLoginInfo: StoreLoginInfo?
        @JvmName("storeLoginInfoValue") get() = getStoreLoginInfo()
        /**
         * Renamed for the same reason, since the default name would collide with
         * setStoreLoginInfo.
         */
        @JvmName("storeLoginInfoUpdate") set(value) { setStoreLoginInfo(value) }

    fun setUserStore(info: LoginInfo?) = defSet("store_user_info", info)

    fun setUserBaseStore(info: UserBaseInfo?) = defSet("store_user_base", info)

    fun setUserDetailStore(info: UserInfo?) = defSet("store_user_detail", info)

    fun setUserAuthStore(info: UserAuthInfo?) = defSet("store_user_auth", info)

    fun setStoreLoginInfo(info: StoreLoginInfo?) = defSet("store_login_info", info)

    /**
     * The list and its time live under two separate keys, written list first, and are read back
     * independently.
     */
    fun setStoreSignedInfo(info: List<SignList>?, time: String?) {
        defSet("store_signed_info", info)
        defSet("store_signed_time", time)
    }

    /**
     * Falls back to an empty mutable list when the key is absent or unparseable, so callers never
     * get null.
     */
    fun getStoreSignedInfo(): List<SignList> = defGet<List<SignList>?>("store_signed_info") ?: mutableListOf()

    fun getAppEnv(): String = StoreFactory.getDefMultiProcess().getString("store_app_env") ?: ""

    fun resetAppEnv(env: String) = StoreFactory.getDefMultiProcess().set("store_app_env", env)

    fun resetAppProxy(proxy: String) = StoreFactory.getDefMultiProcess().set("store_app_proxy", proxy)

    fun getAppProxy(): String = StoreFactory.getDefMultiProcess().getString("store_app_proxy") ?: ""

    fun resetUserAuthMenu(info: StoreAuthMenuDto?) = defSet("store_user_auth_menu", info)

    fun isReadPolicy(): Boolean = StoreFactory.getDefMultiProcess().getBool("store_is_read_policy", false)

    fun readPolicy(read: Boolean = true) = StoreFactory.getDefMultiProcess().set("store_is_read_policy", read)

    fun hasNewVersion(): Boolean = StoreFactory.getDefMultiProcess().getBool("store_has_new_version", false)

    fun updateHasVersion(has: Boolean = true) =
        StoreFactory.getDefMultiProcess().set("store_has_new_version", has)

    fun getUserStore(): LoginInfo? = defGet<LoginInfo?>("store_user_info")

    fun getUserBaseStore(): UserBaseInfo? = defGet<UserBaseInfo?>("store_user_base")

    fun getUserDetailStore(): UserInfo? = defGet<UserInfo?>("store_user_detail")

    fun getUserAuthStore(): UserAuthInfo? = defGet<UserAuthInfo?>("store_user_auth")

    fun getStoreLoginInfo(): StoreLoginInfo? = defGet<StoreLoginInfo?>("store_login_info")

    /**
     * The time was written through defSet, so it is stored as a JSON string literal and must be
     * read back through defGet.
     */
    fun getStoreSignedTime(): String? = defGet<String?>("store_signed_time")

    fun getUserAuthMenu(): StoreAuthMenuDto? = defGet<StoreAuthMenuDto?>("store_user_auth_menu")
}
