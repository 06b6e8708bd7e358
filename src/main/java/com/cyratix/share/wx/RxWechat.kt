/*
 * Sends WeChat shares through Observables. The companion stores the app id once, and each instance
 * builds its own API client from that id. Every share method builds its request lazily, sends it
 * on subscription and emits the result of sendReq.
 */
package com.cyratix.share.wx

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.cyratix.share.LogUtil
import com.cyratix.share.wx.request.ImageRequest
import com.cyratix.share.wx.request.MPRequest
import com.cyratix.share.wx.request.TxtRequest
import com.cyratix.share.wx.request.WebRequest
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.core.Observable

/**
 * WeChat shares as Observables. Each emits whether WeChat accepted the request (sendReq), then
 * completes; the user's later choice in WeChat is not reported.
 */
class RxWechat(activity: FragmentActivity) {

    companion object {
        @Volatile
        private var mAppId: String = ""

        /** Registers the app with WeChat; call once after the privacy consent. */
        fun registerWx(context: Context, appId: String) {
            mAppId = appId
            WXAPIFactory.createWXAPI(context.applicationContext, appId, true).registerApp(appId)
        }
    }

    /**
     * mAppId is read once here, so registerWx must run before an instance is created for the
     * client to carry the registered id.
     */
    private val mApi: IWXAPI = WXAPIFactory.createWXAPI(activity.applicationContext, mAppId, true)

    fun isWxInstall(): Boolean = mApi.isWXAppInstalled

    /**
     * fromCallable runs sendReq on the subscribing thread and logs the request's transaction with
     * the result.
     */
    private fun send(req: BaseReq): Observable<Boolean> = Observable.fromCallable {
        val ok = mApi.sendReq(req)
        LogUtil.d("sendReq", "==>%s %s", req.transaction, ok)
        ok
    }

    /**
     * defer builds the request at subscription, so the transaction id reflects when the share is
     * sent, not when the Observable was made.
     */
    fun shareWxText(request: TxtRequest): Observable<Boolean> = Observable.defer { send(WxRequest.getTextReq(request)) }

    fun shareWXImage(request: ImageRequest): Observable<Boolean> = Observable.defer { send(WxRequest.getImageReq(request)) }

    fun shareWebpage(request: WebRequest): Observable<Boolean> = Observable.defer { send(WxRequest.getWebReq(request)) }

    fun shareMiniProgram(request: MPRequest): Observable<Boolean> = Observable.defer { send(WxRequest.getMiniShareReq(request)) }
}
