package com.cyratix.fishing.helper.ext

/**
 * The first item matching predicate, else the first item; null for a null or empty list.
 */
fun <T> getMatchOrFirst(list: List<T>?, predicate: (T) -> Boolean): T? =
    list?.firstOrNull(predicate) ?: list?.firstOrNull()

@JvmName("getMatchOrFirstOf")
fun <T> List<T>.getMatchOrFirst(predicate: (T) -> Boolean): T? = getMatchOrFirst(this, predicate)
