package com.cyratix.fishing.helper.share

import android.content.Context
import com.cyratix.share.ww.RxWW
import com.cyratix.share.wx.RxWechat

/**
 * Third-party share accounts (WeChat and WeCom) of the app.
 */
object TPConfig {

    const val WX_APP_ID = "YOUR_WX_APP_ID"

    const val WW_CORP_ID = "YOUR_WW_CORP_ID"
    const val WW_SCHEMA = "YOUR_WW_SCHEMA"

    /** Registers both accounts; runs only after the privacy consent. */
    fun initWx(context: Context) {
        RxWechat.registerWx(context, WX_APP_ID)
        RxWW.registerWW(WW_CORP_ID, WW_SCHEMA)
    }
}
