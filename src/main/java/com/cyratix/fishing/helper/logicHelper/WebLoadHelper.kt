/*
 * Loads a web page whose URL comes from WebCommonUrl.getChartUrl for the selected org and a date,
 * and mirrors its load state into a loading view. The constructor configures the web view and
 * installs a JavaScript bridge object and the two clients. It then registers this helper on the
 * fragment's lifecycle, sets the date to today and loads the page at once; the loading view's
 * retry request loads it again. loadWeb rebuilds the whole URL from the org and the stored date,
 * while loadTime pushes a new date into the page through a JavaScript handler instead of reloading
 * it.
 */
package com.cyratix.fishing.helper.logicHelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.const_.WebCommonUrl
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.defFmt
import com.cyratix.fishing.helper.script.WebAction
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.cyratix.webview.DSWebProgressView
import com.cyratix.webview.X5WebViewHelper
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONObject
import timber.log.Timber

class WebLoadHelper(private val loadView: DefLoadingView, private val progressView: DSWebProgressView, private val mFragment: BaseFragment<*>) : LifecycleObserver {

    /**
     * Wraps the same progressView, so the resume, pause and remove calls in the lifecycle handlers
     * act on the page built here.
     */
    private val mWebHelper: X5WebViewHelper = X5WebViewHelper().manage(progressView).enableJs()

    /**
     * Shared by loadWeb and loadTime, so a retry after loadTime reloads with the chosen date
     * rather than today.
     */
    private var mCurrentTime = ""

    init {
        mCurrentTime = ""

        progressView.settings.run {
            this.loadWithOverviewMode = true
            this.setAppCacheEnabled(true)
            this.domStorageEnabled = true
            this.useWideViewPort = true
        }

        progressView.addJavascriptObject(WebAction(mFragment, mFragment.mRxPermission, ""), null)

        progressView.webViewClient = object : WebViewClient() {
            // Only an HTTP error for the main frame switches the loading view to its error
            // state.
            override fun onReceivedHttpError(p0: WebView?, p1: WebResourceRequest?, p2: WebResourceResponse?) {
                Timber.d("==>onReceivedHttpError")
                if (p1?.isForMainFrame == true) {
                    loadView.onError(AppException("异常"))
                }
            }
        }
        progressView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(p0: WebView?, p1: Int) {
                // The page counts as loaded from 97 percent on, so loadView.onOK can fire several
                // times as progress climbs to 100.
                if (p1 >= 97) {
                    loadView.onOK()
                }
            }
        }

        // Registering here makes the ON_RESUME, ON_PAUSE and ON_DESTROY handlers below follow the
        // fragment's lifecycle.
        mFragment.lifecycle.addObserver(this)

        // Must be set before the first loadWeb call below, which puts this date into the URL.
        mCurrentTime = defFmt(System.currentTimeMillis(), "", "yyyy-MM-dd")

        loadView.registerRequest {
            loadWeb()
        }

        loadWeb()
    }

    private fun loadWeb() {
        // A missing user identity or org id yields an empty org id, and the page is still loaded.
        val orgId = AppInfo.selectUserIdentity?.orgId.orEmpty()
        progressView.loadUrl(WebCommonUrl.getChartUrl(orgId, mCurrentTime))
        // Puts the loading view into its loading state; the clients set in init later move it to
        // OK or error.
        loadView.onLoad()
    }

    fun loadTime(time: String) {
        mCurrentTime = time
        val orgId = AppInfo.selectUserIdentity?.orgId.orEmpty()
        val obj =
            JSONObject(mapOf("orgId" to orgId, "startTime" to mCurrentTime))

        // Sends a single JSON object holding orgId and startTime to the page's updateClustering
        // handler, with no reload.
        progressView.callHandler("updateClustering", arrayOf(obj))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mWebHelper.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mWebHelper.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mWebHelper.remove()
    }

}
