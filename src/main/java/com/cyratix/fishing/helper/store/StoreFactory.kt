/*
 * Creates and caches MMKV-backed StoreAction instances: a default store, a shared multi-process
 * store and named stores. init must run first, since MMKV needs a Context before any store is
 * opened.
 */
package com.cyratix.fishing.helper.store

import android.content.Context
import com.tencent.mmkv.MMKV
import com.torravik.common.helper.store.StoreAction
import java.util.concurrent.ConcurrentHashMap

object StoreFactory {

    fun init(context: Context) {
        MMKV.initialize(context)
    }

    @Volatile
    private var defStore: StoreAction? = null

    @Volatile
    private var defMultiStore: StoreAction? = null

    fun getDefStore(): StoreAction {
        if (defStore == null) {
            synchronized(this) {
                val v = MMKV.defaultMMKV()
                defStore = MMKVStore(v)
            }
        }
        return defStore!!
    }

    /**
     * Built on first call and then reused from the volatile field; CommonStore uses only this
     * instance.
     */
    fun getDefMultiProcess(): StoreAction {
        if (defMultiStore == null) {
            synchronized(this) {
                val v = MMKV.mmkvWithID("InterProcessKv", MMKV.MULTI_PROCESS_MODE)
                defMultiStore = MMKVStore(v)
            }
        }
        return defMultiStore!!
    }

    private val mStoreMap: ConcurrentHashMap<String, StoreAction> by lazy { ConcurrentHashMap<String, StoreAction>() }

    fun getNamedStore(name: String, multiProcess: Boolean = false): StoreAction {
        // The mode is folded into the ID, so ("cart", true) becomes "cart_0" and ("cart", false)
        // becomes "cart_1", giving separate stores per mode.
        val n = "${name}_${if (multiProcess) 0 else 1}"
        return mStoreMap[n] ?: MMKV.mmkvWithID(n, if (multiProcess) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE).let {
            MMKVStore(it)
        }.apply {
            mStoreMap[n] = this
        }
    }


}
