package com.cyratix.fishing.bean.event

/**
 * Sent when the server rejects the token; the app then logs the user out.
 */
class UserNoAuthEvent
