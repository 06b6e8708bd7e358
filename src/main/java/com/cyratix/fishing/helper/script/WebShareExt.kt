package com.cyratix.fishing.helper.script

import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.share.webShare
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.cyratix.share.wx.RxWechat
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

/**
 * 网页分享到微信: args is the page's {shareType, params} (text, image, web page or mini
 * program, see webShare). The page gets true once WeChat took the share, else false.
 */
internal fun WebFragment.shareToWechat(args: Any, handler: CompletionHandler<Any>) {
    val rxWechat = RxWechat(requireActivity())
    if (!rxWechat.isWxInstall()) {
        toastMessage("未安装微信")
        handler.complete(false)
        return
    }
    try {
        rxWechat.webShare(args.toString()) { handler.complete(it) }
    } catch (e: Exception) {
        // Malformed share JSON from the page.
        Timber.e(e, "==>share to wechat failed")
        handler.complete(false)
    }
}
