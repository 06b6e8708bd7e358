/*
 * Reads and writes members by name through Kotlin reflection; reading an unknown name returns
 * null, and writing skips unknown or read-only members.
 */
package com.cyratix.fishing.helper.ext

import kotlin.reflect.KMutableProperty

@Suppress("UNCHECKED_CAST")
fun <T> Any.getFiledValue(fieldName: String): T {
    return this::class.members.firstOrNull {
        it.name == fieldName
    }?.call(this) as? T ?: (null as T)
}

fun Any.setFiledValue(fieldName: String, value: Any?) {
    this::class.members.firstOrNull {
        it.name == fieldName
    }?.let {
        if (it is KMutableProperty<*>) {
            it.setter.call(this, value)
        }
    }
}
