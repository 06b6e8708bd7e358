package com.cyratix.share.wx.request

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/** Plain text to a chat. */
class TxtRequest(val text: String, val scene: Int = SendMessageToWX.Req.WXSceneSession)

/**
 * An image by path (a content uri granted to WeChat, or a file path) or by bytes; thumb is the
 * small preview, optional.
 */
class ImageRequest(
    val path: String?,
    val imageData: ByteArray? = null,
    val thumb: ByteArray? = null,
    val scene: Int = SendMessageToWX.Req.WXSceneSession,
)

/** A web link card. */
class WebRequest(
    val url: String,
    val title: String,
    val description: String,
    val thumb: ByteArray? = null,
    val scene: Int = SendMessageToWX.Req.WXSceneSession,
)

/**
 * A mini-program card: userName is the mini program's original id, webPageUrl the fallback page
 * for old WeChat versions, channel its release type (0 release, 1 test, 2 preview), image the
 * card picture (under 128 KB).
 */
class MPRequest(
    val userName: String,
    val path: String,
    val title: String,
    val description: String,
    val webPageUrl: String,
    val channel: Int = 0,
    val image: ByteArray? = null,
)
