/*
 * Turns the share request classes into SendMessageToWX.Req objects. Each builder wraps its payload
 * in a WXMediaMessage and copies the title, description and thumbnail where present. It then hands
 * the message to req, which stamps a transaction id and the target scene.
 */
package com.cyratix.share.wx

import com.cyratix.share.wx.request.ImageRequest
import com.cyratix.share.wx.request.MPRequest
import com.cyratix.share.wx.request.TxtRequest
import com.cyratix.share.wx.request.WebRequest
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

/**
 * Builds the WeChat SDK requests. Each gets a fresh transaction id.
 */
object WxRequest {

    /**
     * Joins the type and the current milliseconds. For example, "img" at 1000 ms gives "img1000",
     * so two requests of one type in the same millisecond get the same id.
     */
    private fun transaction(type: String) = type + System.currentTimeMillis()

    private fun req(type: String, msg: WXMediaMessage, scene: Int) = SendMessageToWX.Req().apply {
        transaction = transaction(type)
        message = msg
        this.scene = scene
    }

    fun getTextReq(request: TxtRequest): SendMessageToWX.Req {
        val msg = WXMediaMessage(WXTextObject(request.text)).apply { description = request.text }
        return req("text", msg, request.scene)
    }

    fun getImageReq(request: ImageRequest): SendMessageToWX.Req {
        val obj = WXImageObject().apply {
            // Raw bytes take precedence, and the path is used only when imageData is null.
            if (request.imageData != null) imageData = request.imageData
            else setImagePath(request.path)
        }
        // An empty thumb array is skipped like a null one, leaving thumbData unset.
        val msg = WXMediaMessage(obj).apply { request.thumb?.takeIf { it.isNotEmpty() }?.let { thumbData = it } }
        return req("img", msg, request.scene)
    }

    fun getWebReq(request: WebRequest): SendMessageToWX.Req {
        val msg = WXMediaMessage(WXWebpageObject(request.url)).apply {
            title = request.title
            description = request.description
            request.thumb?.takeIf { it.isNotEmpty() }?.let { thumbData = it }
        }
        return req("webpage", msg, request.scene)
    }

    /** Mini-program cards can only go to a chat. */
    fun getMiniShareReq(request: MPRequest): SendMessageToWX.Req {
        val obj = WXMiniProgramObject().apply {
            webpageUrl = request.webPageUrl
            // channel is passed straight through as the mini-program type.
            miniprogramType = request.channel
            userName = request.userName
            path = request.path
        }
        val msg = WXMediaMessage(obj).apply {
            title = request.title
            description = request.description
            request.image?.takeIf { it.isNotEmpty() }?.let { thumbData = it }
        }
        // The scene is fixed to a chat because MPRequest carries no scene of its own.
        return req("miniProgram", msg, SendMessageToWX.Req.WXSceneSession)
    }
}
