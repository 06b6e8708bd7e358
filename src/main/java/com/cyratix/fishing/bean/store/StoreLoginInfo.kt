package com.cyratix.fishing.bean.store

/**
 * The last login: its mode (password or SMS) and the account typed.
 */
data class StoreLoginInfo(
    val mode: Int = 0,
    val account: String? = null
)
