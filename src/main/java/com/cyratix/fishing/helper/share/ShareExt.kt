/*
 * Turns a share request into a WeChat (RxWechat) or WeChat Work (RxWW) share and reports whether
 * it worked. The JSON entry points choose a branch by "shareType" 0 to 3 (text, image, web page,
 * mini program) and decode base64 image data. Full images go into a cached file whose path is
 * granted to the target app. They then subscribe at once and pass the result to a callback,
 * turning errors into false. The data-object entry points build a mini-program request on the io
 * scheduler, shrink the thumbnail bitmap to a byte limit, and then share on the main thread.
 */
package com.cyratix.fishing.helper.share

import android.graphics.Bitmap

import com.cyratix.fishing.AppContext
import com.cyratix.fishing.helper.const_.Consts
import com.cyratix.fishing.helper.ext.base642Byte
import com.cyratix.fishing.helper.ext.base64ToFile
import com.cyratix.fishing.helper.ext.getGrantPath
import com.cyratix.fishing.helper.image.getImageCache
import com.cyratix.share.ww.RxWW
import com.cyratix.share.ww.request.WMiniProgram
import com.cyratix.share.ww.request.WWImage
import com.cyratix.share.ww.request.WWText
import com.cyratix.share.ww.request.WWWebPage
import com.cyratix.share.wx.RxWechat
import com.cyratix.share.wx.request.ImageRequest
import com.cyratix.share.wx.request.MPRequest
import com.cyratix.share.wx.request.TxtRequest
import com.cyratix.share.wx.request.WebRequest
import com.torravik.common.ext.getLimitByte

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import org.json.JSONObject

import timber.log.Timber

/**
 * Fallback page URL for mini-program shares: used when "webpageUrl" is blank in webShare, or when
 * MpShareData.webUrl is null in shareMP.
 */
const val DEF_URL = "https://share.example/"

//web分享，微信
fun RxWechat.webShare(inputJson: String, callback: (Boolean) -> Unit) {
    // A malformed string makes the JSONObject constructor throw before anything is subscribed, so
    // the exception reaches the caller and the callback is never invoked.
    val json = JSONObject(inputJson)
    // A missing or non-numeric "shareType" becomes -1, which falls into the else branch and is
    // shared as text.
    var shareType = json.optInt("shareType", -1)
    val rxShareOb: Observable<Boolean> = when (shareType) {
        0 -> json.optString("params").let { txt ->
            shareWxText(TxtRequest(txt))
        }

        // If "params" is not a JSON object, optJSONObject returns null and this branch emits false
        // without calling WeChat.
        1 -> json.optJSONObject("params")?.let { param ->
            val base64Data = param.optString("imageData", "")
            // Decoding and writing the file run synchronously on the caller's thread, before the
            // Observable is subscribed.
            val cacheImgFile = getCacheImgFile(base64Data)

            val base64Thumb = param.optString("thumbData", "")
            // A thumbnail that fails to decode becomes an empty array instead of an exception.
            val thumb = base64Thumb.getThumbDateByte()
            // The path is granted to the WeChat package so that app can read the cached file.
            val picPath = cacheImgFile.getGrantPath("com.tencent.mm")
            shareWXImage(ImageRequest(picPath, null, thumb = thumb))
        } ?: Observable.just(false)


        2 -> json.optJSONObject("params")?.let { param ->
            val title = param.optString("title", "")
            val des = param.optString("description", "")
            val webUrl = param.optString("webpageUrl", "")
            val base64Thumb = param.optString("thumbData", "")
            val thumb = base64Thumb.getThumbDateByte()
            shareWebpage(WebRequest(webUrl, title, des, thumb = thumb))
        } ?: Observable.just(false)


        3 -> json.optJSONObject("params")?.let { param ->
            val title = param.optString("title", "")
            val des = param.optString("description", "")
            val webUrl = param.optString("path", "")
            val userName = param.optString("userName", "")
            // A blank value is mapped to null so the elvis operator substitutes DEF_URL; for
            // example, "  " becomes DEF_URL.
            val webPageUrl = param.optString("webpageUrl", "").let {
                if (it.isBlank()) null else it
            } ?: DEF_URL
            val channel = param.optInt("channel", 0)
            val base64Thumb = param.optString("hdImageData", "")
            val thumb = base64Thumb.getThumbDateByte()
            shareMiniProgram(
                MPRequest(
                    userName, webUrl,
                    title, des, webPageUrl, channel = channel, image = thumb
                )
            )
        } ?: Observable.just(false)

        // unknown types are shared as plain text
        else -> json.optString("params").let { txt ->
            shareWxText(TxtRequest(txt))
        }
    }
    // The emitted Boolean is forwarded unchanged; on error the message is logged and the callback
    // receives false.
    rxShareOb.subscribe({ callback(it) }, {
        Timber.d(it.message)
        callback(false)
    })
}

/**
 * Any exception from base64 decoding is swallowed and an empty array is returned, so the JSON
 * branches never fail on bad thumbnail data.
 */
fun String.getThumbDateByte(): ByteArray {
    return try {
        base642Byte()
    } catch (e: Exception) {
        ByteArray(0)
    }
}

/**
 * Receiver-style wrapper that supplies the application context and the FILE_PROVIDER authority and
 * grants access to exactly one package.
 */
private fun File.getGrantPath(pkgName: String): String {
    return getGrantPath(AppContext.INSTANCE, this, Consts.FILE_PROVIDER, listOf(pkgName))
}


private fun getCacheImgFile(imgData: String): File {
    // The file name is fixed, so each image share overwrites the file written by the previous one.
    return getImageCache(AppContext.INSTANCE, "tempLocal.jpg").apply {
        val path = absolutePath
        base64ToFile(imgData, path)
    }
}


fun RxWechat.shareMP(data: MpShareData): Observable<Boolean> {
    // The emitted 1 is only a trigger and its value is ignored; observeOn(io) moves the bitmap
    // compression off the main thread.
    return Observable.just(1).observeOn(Schedulers.io()).map {
        val request =
            MPRequest(
                data.appId,
                data.path,
                data.title,
                data.description,
                data.webUrl ?: DEF_URL,
                image = data.thumb?.run {
                    // Limits the thumbnail to 128000 bytes; a null thumb becomes an empty array.
                    getDecreaseBArray(
                        this,
                        128000
                    )
                } ?: ByteArray(0)
            )
        request
    }.observeOn(AndroidSchedulers.mainThread()).flatMap {
        // Runs on the main thread because of the preceding observeOn.
        shareMiniProgram(it)
    }
}


fun RxWW.shareMp(data: WWMpShareData): Observable<Boolean> {
    // Same io-then-main pipeline as shareMP, building a WMiniProgram with the thumbnail shrunk to
    // 128000 bytes.
    return Observable.just(1).observeOn(Schedulers.io()).map {
        val request =
            WMiniProgram(
                data.agentId,
                data.schemaId,
                data.mpId,
                data.path,
                data.title,
                data.description,
                data.thumb?.run {
                    getDecreaseBArray(this, 128000)
                } ?: ByteArray(0)
            )
        request
    }.observeOn(AndroidSchedulers.mainThread()).flatMap {
        shareMiniProgram(it)
    }
}


//web分享，企业微信
fun RxWW.shareWeb(inputJson: String, callback: (Boolean) -> Unit) {
    val json = JSONObject(inputJson)

    // Unlike webShare, an unknown or missing shareType emits false rather than falling back to
    // text.
    val rxShareOb: Observable<Boolean> = when (json.optInt("shareType", -1)) {
        0 -> json.optString("params").let { txt ->
            shareText(WWText("YOUR_WW_AGENT_ID", params = txt))
        }

        1 -> json.optJSONObject("params")?.let { param ->
            val base64Data = param.optString("imageData", "")
            val cacheImgFile = getCacheImgFile(base64Data)

            // Granted to the WeChat Work package, and the cached file's name is passed along with
            // the path.
            val picPath = cacheImgFile.getGrantPath("com.tencent.wework")
            val fileName = cacheImgFile.name
            shareImage(WWImage("YOUR_WW_AGENT_ID", params = picPath, fileName = fileName))
        } ?: Observable.just(false)


        2 -> json.optJSONObject("params")?.let { param ->
            val title = param.optString("title", "")
            val des = param.optString("description", "")
            val webUrl = param.optString("webpageUrl", "")
            val base64Thumb = param.optString("thumbData", "")
            val thumb = base64Thumb.getThumbDateByte()
            shareWebPage(WWWebPage("YOUR_WW_AGENT_ID", params = webUrl, title = title, desc = des, thumbData = thumb))
        } ?: Observable.just(false)


        3 -> json.optJSONObject("params")?.let { param ->
            val title = param.optString("title", "")
            val des = param.optString("description", "")
            val webUrl = param.optString("path", "")
            val userName = param.optString("userName", "")
            // Mini-program shares read agentId and schemaId from params, while the other branches
            // pass a fixed agent id string.
            val agentId = param.optString("agentId", "")
            val schemaId = param.optString("schemaId", "")
            val base64Thumb = param.optString("hdImageData", "")
            val thumb = base64Thumb.getThumbDateByte()
            shareMiniProgram(
                WMiniProgram(
                    agentId, schemaId, userName,
                    webUrl, title, des, image = thumb
                )
            )
        } ?: Observable.just(false)

        else -> {
            Observable.just(false)
        }

    }
    rxShareOb.subscribe({ callback(it) }, {
        Timber.d(it.message)
        callback(false)
    })

}


//压缩图片
private fun getDecreaseBArray(bitmap: Bitmap, totalCount: Int = 131072): ByteArray {
    // The default of 131072 applies only when no limit is passed; both callers here pass 128000.
    return bitmap.getLimitByte(totalCount, false)
}
