/*
 * Reads a TransferWebInfo from the "data" argument, then sets up the X5 webview through
 * X5WebViewHelper with zoom settings, the WebAction script bridge and the two clients, and loads
 * the url. The lifecycle callbacks forward resume, pause and removal to the helper. onBack treats
 * a null helper as a webview that is not set up.
 */
package com.cyratix.fishing.ui.fragment.common

import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.databinding.FragmentWebBinding
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.script.WebAction
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.webview.X5WebViewHelper
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Shows a web page ("data" is a TransferWebInfo) with the app's script bridge. The toolbar takes
 * the given title, or the page's own when receiveTitle is set. Back goes back in the page history
 * first.
 */
class WebFragment : BaseFragment<FragmentWebBinding>() {

    /**
     * Non-null from the end of initView until onDestroyView.
     */
    private var mWebHelper: X5WebViewHelper? = null

    override fun initBinding(container: ViewGroup?): FragmentWebBinding =
        FragmentWebBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument finishes the activity and returns before the helper is created.
        val info = arguments?.getSerializable("data") as? TransferWebInfo
            ?: return requireActivity().finish()
        showTitle(this, info.title.orEmpty())

        val webView = mBinding.webview
        mWebHelper = X5WebViewHelper().manage(webView).enableJs()
        webView.settings.run {
            setSupportZoom(info.zoom)
            builtInZoomControls = info.zoom
            // The on-screen zoom buttons stay hidden even when zoom is allowed, so only gestures
            // zoom.
            displayZoomControls = false
        }
        // The page reaches the app (requests, scan, permissions) through this bridge.
        webView.addJavascriptObject(WebAction(this, mRxPermission, info.otherParam), null)
        // A plain client keeps link navigation inside this webview.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                super.onProgressChanged(view, progress)
                // Passes the 0 to 100 progress to the webview's own indicator.
                webView.updateProgress(progress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Blank page titles are ignored, so the given title stays.
                if (info.receiveTitle && !title.isNullOrBlank()) showTitle(this@WebFragment, title)
            }
        }
        webView.loadUrl(info.url)
    }

    override fun onResume() {
        super.onResume()
        mWebHelper?.resume()
    }

    override fun onPause() {
        super.onPause()
        mWebHelper?.pause()
    }

    override fun onDestroyView() {
        // The helper is removed before super so that the binding's webview is still reachable.
        mWebHelper?.remove()
        mWebHelper = null
        super.onDestroyView()
    }

    override fun onBack(): Boolean {
        // With no helper (no setup, or the view is destroyed) the method returns false and the
        // caller handles back.
        val webView = if (mWebHelper != null) mBinding.webview else return false
        if (webView.canGoBack()) {
            webView.goBack()
            // Returning true consumes the back press.
            return true
        }
        return false
    }
}
