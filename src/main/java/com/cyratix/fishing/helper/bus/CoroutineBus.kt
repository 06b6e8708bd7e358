/*
 * Broadcasts events through one state flow, read as flows filtered by type; sticky events are also
 * stored per class so later subscribers of that class get them first. Sends launch on the main
 * scope and return before delivery.
 */
package com.cyratix.fishing.helper.bus

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class CoroutineBus {
    companion object {
        val instance by lazy { CoroutineBus() }

        @JvmName("obtainInstance")
        fun getInstance(): CoroutineBus = instance
    }

    /**
     * Holds only the latest event, so equal consecutive events emit once and slow collectors may
     * miss intermediate ones.
     */
    private val _bus = MutableStateFlow<Any>(Any())

    val mStickMap by lazy { ConcurrentHashMap<Class<out Any>, Any>() }

    private val mScope by lazy { MainScope() }

    val mBus: SharedFlow<Any> = _bus.asSharedFlow()

    fun send(action: Any) {
        mScope.launch { _bus.emit(action) }
    }

    fun sendStick(event: Any) {
        mScope.launch {
            // Keyed by runtime class, so a newer event of that class replaces the older one.
            synchronized(mStickMap) { mStickMap[event.javaClass] = event }
            _bus.emit(event)
        }
    }

    /** 普通订阅 由于初始值 Any 默认丢掉 */
    inline fun <reified T> asTypeBus(): Flow<T> = mBus
        .drop(1)
        .filter { it is T }
        .map { it as T }

    /** 粘性订阅 */
    inline fun <reified T> asStickBus(): Flow<T> {
        synchronized(mStickMap) {
            // Exact class lookup: an event stored under a subclass is not found for a supertype T.
            val stickEvent = mStickMap[T::class.java]
            if (stickEvent != null) {
                return mBus
                    .onStart { emit(stickEvent) }
                    .filter { it is T }
                    .map { it as T }
            }
            // No stored event, so fall back to the plain subscription.
            return asTypeBus()
        }
    }

    /** 移除粘性事件 */
    inline fun <reified T> removeEvent() {
        synchronized(mStickMap) {
            mStickMap.remove(T::class.java)
        }
    }

    /** 清除所有粘性事件 */
    fun clearEvent() {
        synchronized(mStickMap) {
            mStickMap.clear()
        }
    }
}
