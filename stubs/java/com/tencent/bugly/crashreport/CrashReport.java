package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Tencent Bugly's CrashReport. The crash-report service can't be reached from here (the real
 * SDK phones home at init), so init only records the app id; crashes stay with the platform's handler.
 */
public class CrashReport {

    private static String sAppId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        sAppId = appId;
        Log.i("CrashReport", "crash reporting stand-in for " + appId);
    }
}
