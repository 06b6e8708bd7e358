/*
 * Timber tree for release builds that writes to logcat.
 */
package com.cyratix.fishing.helper.log

import android.util.Log
import timber.log.Timber

/**
 * Release logging: only warnings and errors reach logcat.
 */
class ReleaseTree : Timber.Tree() {

    /**
     * Log.WARN is 5, so WARN, ERROR and ASSERT pass, while VERBOSE, DEBUG and INFO are dropped
     * before log runs.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag is replaced with "App".
        if (t != null) Log.println(priority, tag ?: "App", message + '\n' + Log.getStackTraceString(t))
        else Log.println(priority, tag ?: "App", message)
    }
}
