/*
 * Logs debug messages under one fixed tag, prefixing each with the caller's tag.
 */
package com.cyratix.share

import android.util.Log

/**
 * Share-module log; messages are String.format patterns.
 */
object LogUtil {

    private const val TAG = "CyratixShare"

    fun d(tag: String, format: String, vararg args: Any?) {
        // With no args the format is logged as is, so a stray % in a plain message can't make
        // String.format throw.
        val msg = if (args.isEmpty()) format else try {
            String.format(format, *args)
        } catch (e: Exception) {
            // If the pattern doesn't fit its arguments, the raw pattern is logged followed by the
            // arguments joined with commas.
            format + " " + args.joinToString()
        }
        Log.d(TAG, "$tag $msg")
    }
}
