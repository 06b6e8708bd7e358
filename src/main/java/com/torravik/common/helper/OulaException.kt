package com.torravik.common.helper

/**
 * Failure handed to ICommonCallback.onFailed; code is the server or task code, 0 when none.
 */
class OulaException @JvmOverloads constructor(
    message: String? = null,
    val code: Int = 0,
    cause: Throwable? = null
) : Exception(message, cause)
