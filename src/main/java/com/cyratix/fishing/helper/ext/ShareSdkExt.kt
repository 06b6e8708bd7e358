package com.cyratix.fishing.helper.ext

import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.share.ww.RxWW
import com.cyratix.share.wx.RxWechat

/** Runs action when WeChat is installed, otherwise tells the user. */
fun RxWechat.handleWx(action: () -> Unit) {
    if (isWxInstall()) action() else toastMessage("未安装微信")
}

/** Runs action when WeCom is installed, otherwise tells the user. */
fun RxWW.handleWW(action: () -> Unit) {
    if (isWWInstall()) action() else toastMessage("未安装企业微信")
}
