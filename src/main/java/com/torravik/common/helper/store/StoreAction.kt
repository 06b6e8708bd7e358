package com.torravik.common.helper.store

/**
 * Key-value store. Setting a null string removes the key.
 */
interface StoreAction {

    fun getString(key: String): String?

    fun getBool(key: String, def: Boolean = false): Boolean

    fun set(key: String, value: String?)

    fun set(key: String, value: Boolean)
}
