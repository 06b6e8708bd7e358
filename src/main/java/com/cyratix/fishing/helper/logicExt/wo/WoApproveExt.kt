/*
 * Maps three approval actions (delay, close, forward) to same-package redirect helpers, each given
 * the calling fragment and the unchanged TransferWODelay.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.ui.base.BaseFragment

/**
 * 审批-延期
 */
fun BaseFragment<*>.handleWODelay(info: TransferWODelay) {
    redirectDelayHandle(this, info)
}

/**
 * 审批-关闭
 */
fun BaseFragment<*>.handleWOClose(info: TransferWODelay) {
    redirectCloseHandle(this, info)
}

/**
 * 审批-转发
 */
fun BaseFragment<*>.handleWOForward(info: TransferWODelay) {
    redirectForwardHandle(this, info)
}
