/*
 * Registers one FlutterBoost event listener per key; each one ignores the event's key and
 * arguments and only runs the shared action.
 */
package com.cyratix.fishing.helper.flutter

import com.idlefish.flutterboost.FlutterBoost

class FlutterBoostEvent {
    /**
     * 添加监听
     */
    fun addEventListener(keys: List<String>, action: () -> Unit) {
        keys.forEach { key ->
            FlutterBoost.instance()
                .addEventListener(key) { _, _ ->
                    action()
                }
        }
    }
}
