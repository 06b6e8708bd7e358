/*
 * Passes StoreAction reads and writes straight through to one MMKV instance.
 */
package com.cyratix.fishing.helper.store

import com.tencent.mmkv.MMKV
import com.torravik.common.helper.store.StoreAction

/**
 * StoreAction over one MMKV instance.
 */
class MMKVStore(private val mmkv: MMKV) : StoreAction {

    override fun getString(key: String): String? = mmkv.decodeString(key)

    override fun getBool(key: String, def: Boolean): Boolean = mmkv.decodeBool(key, def)

    override fun set(key: String, value: String?) {
        // A null value removes the key, so a later getString returns null instead of a stored
        // empty value.
        if (value == null) mmkv.removeValueForKey(key) else mmkv.encode(key, value)
    }

    override fun set(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }
}
