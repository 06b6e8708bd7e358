package com.cyratix.webview

import android.content.Context
import android.util.Log
import com.tencent.smtt.export.external.TbsCoreSettings
import com.tencent.smtt.sdk.QbSdk

/**
 * Starts the X5 web core. X5 loads its core in the background and reports through the init
 * callback; when the core can't be had the web views fall back to the system WebView.
 */
object X5Web {

    private const val TAG = "X5Web"

    /** null until the callback reports; then whether pages render with the X5 core. */
    @Volatile
    var isX5Ready: Boolean? = null
        private set

    /**
     * downloadWithoutWifi lets X5 fetch its core over mobile data. A failure of the core init is
     * reported as not ready; the app goes on with the system WebView.
     */
    fun init(context: Context, downloadWithoutWifi: Boolean) {
        val app = context.applicationContext
        try {
            QbSdk.initTbsSettings(
                mapOf<String, Any>(
                    TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER to true,
                    TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE to true,
                )
            )
            QbSdk.setDownloadWithoutWifi(downloadWithoutWifi)
            QbSdk.initX5Environment(app, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                    Log.d(TAG, "core init finished")
                }

                override fun onViewInitFinished(isX5: Boolean) {
                    isX5Ready = isX5
                    Log.d(TAG, "view init finished, x5: $isX5")
                }
            })
        } catch (e: Throwable) {
            // The core could not start in this process (no native core here): same outcome as the
            // callback's failure, pages use the system WebView.
            isX5Ready = false
            Log.w(TAG, "x5 init failed, system WebView is used", e)
        }
    }
}
