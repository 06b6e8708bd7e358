package com.cyratix.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import org.json.JSONArray
import org.json.JSONObject
import wendu.dsbridge.DWebView

/**
 * X5 web view with the DSBridge script bridge and a thin loading bar on top. The bar follows the
 * page progress while the view's own chrome client is in place; a caller that sets its own client
 * shows progress itself, and the bar stays hidden.
 */
open class DSWebProgressView : DWebView {

    private val mProgressBar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    private var mCallId = 0

    private val mOwnChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
            updateProgress(progress)
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        mProgressBar.max = 100
        val height = (3 * resources.displayMetrics.density + 0.5f).toInt()
        mProgressBar.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        addView(mProgressBar)
        super.setWebChromeClient(mOwnChromeClient)
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        super.setWebChromeClient(client)
        // Null while the super constructor runs.
        @Suppress("UNNECESSARY_SAFE_CALL", "SENSELESS_COMPARISON")
        if (mProgressBar != null && client !== mOwnChromeClient) mProgressBar.visibility = GONE
    }

    /** Shows progress 0..99 on the bar and hides it at 100. */
    fun updateProgress(progress: Int) {
        mProgressBar.progress = progress
        mProgressBar.visibility = if (progress in 0..99) VISIBLE else GONE
    }

    /**
     * Calls the page's handler registered with dsBridge.register(method, fn); args become the
     * handler's arguments. The page's answer is not read.
     */
    fun callHandler(method: String, args: Array<Any?>?) {
        val info = JSONObject()
            .put("method", method)
            .put("callbackId", ++mCallId)
            .put("data", JSONArray().apply { args?.forEach { put(it) } }.toString())
        post { evaluateJavascript("window._handleMessageFromNative($info)", null) }
    }
}
