package com.cyratix.share.ww.request

/**
 * A mini-program card. corpId carries the sending app's agent id and appId its scheme, in the
 * order the share calls pass them; image is the card picture, sent as bytes.
 */
class WMiniProgram(
    corpId: String,
    appId: String,
    val userName: String,
    val path: String,
    val title: String,
    val description: String,
    image: ByteArray,
) {
    val agentId: String = corpId
    val schema: String = appId
    val imgData: ByteArray = image
}

/** A local image; params is its path (or granted content uri). */
class WWImage(val agentId: String, params: String, val fileName: String) {
    val filePath: String = params
}

/** A web link card; params is the page url. */
class WWWebPage(
    val agentId: String,
    params: String,
    val title: String = "",
    desc: String = "",
    val thumbData: ByteArray? = null,
) {
    val pageUrl: String = params
    val description: String = desc
}

/** Plain text; params is the text. */
class WWText(val agentId: String, params: String) {
    val text: String = params
}
