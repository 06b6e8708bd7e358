/*
 * Holds key strings for stored app and user data; all twelve values are distinct, so no two
 * entries share a key, and changing a value stops lookups from finding data saved under the old
 * one.
 */
package com.cyratix.fishing.helper.const_

object StoreConsts {
    const val STORE_READ_POLICY = "store_is_read_policy"
    const val STORE_APP_ENV = "store_app_env"
    const val STORE_APP_PROXY = "store_app_proxy"
    const val STORE_SIGNED_TIME = "store_signed_time"
    const val STORE_SIGNED_INFO = "store_signed_info"
    const val STORE_HAS_NEW_VERSION = "store_has_new_version"
    const val STORE_LOGIN_INFO = "store_login_info"
    const val STORE_USER_AUTH = "store_user_auth"
    const val STORE_USER_BASE = "store_user_base"
    const val STORE_USER_DETAIL = "store_user_detail"
    const val STORE_USER_AUTH_MENU = "store_user_auth_menu"
    const val STORE_USER_INFO = "store_user_info"
}
