package com.cyratix.fishing.helper.exception

/**
 * A failure the app reports to the user; the message is shown as is.
 */
open class AppException(message: String) : Exception(message)
