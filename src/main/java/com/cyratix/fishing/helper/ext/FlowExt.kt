/*
 * Error-handling and job helpers for coroutines.
 */
package com.cyratix.fishing.helper.ext

import com.cyratix.fishing.bean.event.UserNoAuthEvent
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppNoAuthException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber

fun <T> Flow<T>.composeDeny(denyStrategy: Boolean = true): Flow<T> {
    // The predicate always returns false, so nothing is retried: the error is logged, an auth
    // failure also posts UserNoAuthEvent, and the exception still reaches the collector.
    return retryWhen { cause: Throwable, attempt: Long ->
        Timber.e(cause, "some error, attempt: $attempt")
        if (denyStrategy && cause is AppNoAuthException) {
            Timber.d("==>do something here")
            CoroutineBus.getInstance().send(UserNoAuthEvent())
        }
        return@retryWhen false
    }
}

fun Job?.cancelIfRun() {
    if (isRun()) {
        this?.cancel()
    }
}

/**
 * A null job counts as not running, so cancelIfRun is a no-op for it.
 */
fun Job?.isRun() = this?.isActive == true
