package com.cyratix.webview

import android.view.ViewGroup
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

/**
 * Lifecycle and settings of one X5 WebView: manage it, then forward resume/pause/remove from the
 * page's lifecycle.
 */
class X5WebViewHelper {

    private var mWebView: WebView? = null

    fun manage(webView: WebView): X5WebViewHelper = apply { mWebView = webView }

    /** Script, DOM storage and zoom-to-fit, as the app's pages need. */
    fun enableJs(): X5WebViewHelper = apply {
        mWebView?.settings?.run {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
    }

    fun resume() {
        mWebView?.run {
            onResume()
            resumeTimers()
        }
    }

    fun pause() {
        mWebView?.onPause()
    }

    /** Detaches and destroys the view; the helper manages nothing afterwards. */
    fun remove() {
        val view = mWebView ?: return
        mWebView = null
        (view.parent as? ViewGroup)?.removeView(view)
        view.stopLoading()
        view.removeAllViews()
        view.destroy()
    }
}
