package com.cyratix.fishing.helper.bus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** Only the events of type T, already cast. */
inline fun <reified T> Flow<Any>.asTypeBus(): Flow<T> = filter { it is T }.map { it as T }
