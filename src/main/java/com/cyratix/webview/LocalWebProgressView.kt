package com.cyratix.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar

/**
 * System WebView for the app's local pages (assets), with script on and a thin loading bar on
 * top. As with DSWebProgressView, setting another chrome client hides the bar.
 */
open class LocalWebProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val mProgressBar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    private val mOwnChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            updateProgress(newProgress)
        }
    }

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        mProgressBar.max = 100
        val height = (3 * resources.displayMetrics.density + 0.5f).toInt()
        @Suppress("DEPRECATION")
        addView(mProgressBar, AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0))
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
}
