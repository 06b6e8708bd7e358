package com.cyratix.fishing.helper.exception

/**
 * The server answered code 401 (no or stale token). composeDeny turns it into a forced logout.
 */
class AppNoAuthException(message: String) : AppException(message)
