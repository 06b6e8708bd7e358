/*
 * Receives broadcasts with action "com.uni.jump.action" and dispatches on the "type" extra.
 * Depending on that type it scans a QR code, closes a work-order action, uploads a file, opens the
 * work-order forward screen, or shares a mini-program card. Scan and upload results go back to the
 * sender by wrapping a Binder from a nested Bundle in a Messenger. The reply is a Message whose
 * obj is a Bundle keyed by the same event name. Uploads run in the lazily created MainScope, so
 * their replies arrive after onReceive has returned. The share path loads a bitmap on an RxJava IO
 * thread and sends the share request on the main thread.
 */
package com.cyratix.fishing.helper.logicExt.uni

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.cyratix.fishing.bean.event.WOActionEvent
import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.getAppIconBitmap
import com.cyratix.fishing.helper.logicExt.getUrlBitmap
import com.cyratix.fishing.helper.qr.RxQR
import com.cyratix.fishing.ui.base.act.AppAct
import com.cyratix.fishing.ui.fragment.wo.common.WOForwardFragment
import com.cyratix.share.ww.WWRequest
import com.cyratix.share.ww.request.WMiniProgram
import com.cyratix.share.wx.WxRequest
import com.cyratix.share.wx.request.MPRequest
import com.property.unilibrary.OulaUniModuleEngine
import com.property.unilibrary.bean.Tip
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.wework.api.WWAPIFactory
import com.torravik.common.ext.getLimitByte
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import java.io.File

/**
 * One instance owns the upload coroutine scope, so every upload started through this receiver
 * object shares it.
 */
class UniReceiver : BroadcastReceiver() {

    /**
     * Created on first upload; MainScope runs on the main dispatcher, so collect sends replies
     * from the main thread while flowOn moves simpleRequest's upstream work to IO.
     */
    private val mScope by lazy { MainScope() }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The intent is asserted non-null, and broadcasts with any other action are ignored.
        if (intent!!.action == "com.uni.jump.action") {
            when (intent.getStringExtra("type")) {
                "unimpEventScanVC" -> try {
                    // The Binder is nested under the same key twice: a Bundle extra
                    // "unimpEventScanVC" holding a Binder "unimpEventScanVC"; without it no scan
                    // starts.
                    val binder = intent.extras?.getBundle("unimpEventScanVC")?.getBinder("unimpEventScanVC")
                    if (binder != null) {
                        // The activity comes from the uni engine's context, not from the
                        // receiver's context argument; a failing cast throws here and lands in the
                        // catch below.
                        RxQR(OulaUniModuleEngine.getInstance().context as FragmentActivity).requestQR()
                            .subscribe({ event ->
                                Log.d("unimpEventScanVC", JSONObject.toJSONString(event.result))
                                val data = Bundle()
                                data.putString("unimpEventScanVC", event.result)
                                val mMessenger = Messenger(binder)
                                val message = Message.obtain()
                                // A what of 0x00 marks scan replies, while upload replies use
                                // 0x01.
                                message.what = 0x00
                                message.obj = data
                                mMessenger.send(message)
                            }, {
                                Timber.e(it, "==>error")
                            })
                    }

                } catch (e: Exception) {
                    // This catch only sees exceptions thrown while setting up the scan; errors
                    // emitted by the scan itself go to the Timber handler above.
                    e.printStackTrace()
                }

                "unimpEventCommon" -> finishWOAction(WOActionEvent(false))
                "unimpEventUploadfile" -> try {
                    // Like the scan case, the reply Binder is nested inside a Bundle extra of the
                    // same name, and nothing is sent if either is missing.
                    val bundle = intent.extras?.getBundle("unimpEventUploadfile")
                    val binder = bundle?.getBinder("unimpEventUploadfile")
                    if (bundle != null && binder != null) {
                        // Prefixing "" turns a missing FilePath into the string "null" instead of
                        // a null path.
                        val path = "" + bundle.getString("FilePath")
                        // This takes the text after the last dot, so "/sdcard/a.PDF" gives "PDF",
                        // which is lowercased to "pdf" for the check. With no dot, lastIndexOf is
                        // -1, so the whole path is compared.
                        val fileExtension = path.substring(path.lastIndexOf(".") + 1)
                        // A rejected extension gets an immediate failure Tip with code "-1", and
                        // no request is made.
                        if (!fileTypeList.contains(fileExtension.toLowerCase())) {
                            val data = Bundle()
                            data.putString(
                                "unimpEventUploadfile", JSONObject.toJSONString(
                                    Tip(
                                        false,
                                        "-1", "不支持文件格式"
                                    )
                                )
                            )
                            val mMessenger = Messenger(binder)
                            val message = Message.obtain()
                            message.what = 0x01
                            message.obj = data
                            mMessenger.send(message)
                        } else {
                            val path = "" + bundle.getString("FilePath")
                            val file = File(path)
                            // The file is sent as the multipart form field "file" under its own
                            // file name.
                            val body = MultipartBody.Part.createFormData(
                                "file", file.name,
                                file.asRequestBody()
                            )
                            // The coroutine outlives onReceive, so the reply is sent
                            // asynchronously through the captured binder.
                            mScope.launch {
                                simpleRequest(body)
                                    .flowOn(Dispatchers.IO)
                                    .composeDeny(true)
                                    .catch { e ->
                                        val data = Bundle()
                                        // On any upload error the same key carries a failure Tip
                                        // with code "-1" and the exception message, or an empty
                                        // string, so the caller still gets a 0x01 reply.
                                        data.putString(
                                            "unimpEventUploadfile",
                                            JSONObject.toJSONString(Tip(false, "-1", e.message ?: ""))
                                        )
                                        val mMessenger = Messenger(binder)
                                        val message = Message.obtain()
                                        message.what = 0x01
                                        message.obj = data
                                        mMessenger.send(message)
                                    }
                                    .collect { dto ->
                                        val data = Bundle()
                                        // On success the response object itself is serialized to
                                        // JSON under the event key.
                                        data.putString(
                                            "unimpEventUploadfile",
                                            JSONObject.toJSONString(dto)
                                        )
                                        val mMessenger = Messenger(binder)
                                        val message = Message.obtain()
                                        message.what = 0x01
                                        message.obj = data
                                        mMessenger.send(message)
                                    }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                "toTran" -> {
                    val bundle = Bundle()
                    val entity =
                        JSONObject.parse(intent.getStringExtra("toTran")) as JSONObject
                    // A missing key yields null, and toString turns it into the string "null"
                    // rather than failing.
                    val businessKey = entity["ID_"].toString()
                    val businessId = entity["PROC_INST_ID_"].toString()
                    val businessTask = entity["taskId"].toString()
                    bundle.putSerializable(
                        "data",
                        TransferWODelay("va_service_flow", businessKey, businessId, businessTask, "")
                    )
                    // Opens WOForwardFragment with the TransferWODelay stored under "data"; the
                    // receiver's context must be non-null here.
                    AppAct.startCommon(WOForwardFragment::class.java, context!!, bundle, -1)
                }

                "open_WX_Mini_App" -> {
                    val jsonObject: JSONObject =
                        JSONObject.parse(intent.getStringExtra("open_WX_Mini_App")) as JSONObject
                    // Observable.just(1) only triggers the chain, and its value is ignored by map.
                    Observable.just(1)
                        .observeOn(Schedulers.io())
                        .map {
                            // A remote banner image is tried first, with the app icon as the
                            // fallback.
                            var bmp = context?.getUrlBitmap("https://files.vendor.example/init/file/pfile/yyjf_banner.png")
                            if (bmp == null) {
                                bmp = context?.getAppIconBitmap()
                            }
                            // The bitmap is passed through getLimitByte with 128 * 1000 = 128000.
                            // If both loads returned null, the !! throws, and RxJava routes that
                            // to the error handler instead of sharing.
                            bmp?.getLimitByte(128 * 1000, false)!!
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe ({

                            // platformType 1 shares through WeCom, anything else through WeChat
                            when(jsonObject.getInteger("platformType")) {
                                // fastjson's getInteger returns null for a missing "platformType",
                                // which falls through to the WeChat branch.
                                1 -> {
                                    val waRequest = WMiniProgram(
                                        corpId = "YOUR_WW_AGENT_ID",
                                        appId = "YOUR_WW_SCHEMA",
                                        userName = jsonObject.getString("userName"),
                                        path = jsonObject.getString("path"),
                                        title = jsonObject.getString("title"),
                                        description = "催缴工单分享",
                                        image = it
                                    )
                                    val req =
                                        WWRequest.getShareMiniProgram(context!!, waRequest)
                                    // registerApp runs before sendMessage on every share, using
                                    // the application context.
                                    WWAPIFactory.createWWAPI(context.applicationContext).apply {
                                        registerApp("YOUR_WW_CORP_ID")
                                        sendMessage(req)
                                    }
                                }
                                else -> {
                                    val req = MPRequest(
                                        jsonObject.getString("userName"),
                                        jsonObject.getString("path"),
                                        jsonObject.getString("title"),
                                        "催缴工单分享",
                                        "https://www.vendor.example/",
                                        image = it
                                    )
                                    // The WeChat API is created and registered with the same app
                                    // id right before sending the mini-program share request.
                                    WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID").run {
                                        registerApp("YOUR_WX_APP_ID")
                                        sendReq(WxRequest.getMiniShareReq(req))
                                    }
                                }
                            }
                        }, {
                            // Failures in the bitmap loading or the share are only logged, and
                            // nothing is reported back to the sender.
                            Timber.e(it, "==>error")
                        })
                }
            }
        }
    }


}
