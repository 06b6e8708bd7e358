/*
 * Starts Bugly crash reporting by passing the caller's context to CrashReport.initCrashReport.
 */
package com.cyratix.fishing.helper.init

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport

internal object CrashHandlerHelper {
    fun init(context: Context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false)
    }
}
