package com.cyratix.fishing.helper.share

import android.graphics.Bitmap

/** A WeChat mini-program card to share; webUrl is the page for old WeChat versions. */
class MpShareData(
    val appId: String,
    val path: String,
    val title: String,
    val description: String,
    val webUrl: String? = null,
    val thumb: Bitmap? = null,
)

/** A WeCom mini-program card to share, sent as the app agentId/schemaId. */
class WWMpShareData(
    val agentId: String,
    val schemaId: String,
    val mpId: String,
    val path: String,
    val title: String,
    val description: String,
    val thumb: Bitmap? = null,
)
