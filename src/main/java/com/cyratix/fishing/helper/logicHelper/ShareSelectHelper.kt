/*
 * Keeps one bottom sheet per helper, plus the config from the latest showWithConfig call. A button
 * tap dismisses the sheet and calls onShare with the chosen target. onShare either hands off to
 * the config's own handler or builds the page path and passes it to shareMiniProgram. That
 * function loads the share picture first, then shares through the WeChat or WeCom bridge. A share
 * that reports false shows a toast; an error is only logged.
 */
package com.cyratix.fishing.helper.logicHelper

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.ShareSelectConfig
import com.cyratix.fishing.databinding.DialogCommonShareBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.handleWW
import com.cyratix.fishing.helper.ext.handleWx
import com.cyratix.fishing.helper.logicExt.getShareBitmap
import com.cyratix.fishing.helper.share.MpShareData
import com.cyratix.fishing.helper.share.WWMpShareData
import com.cyratix.fishing.helper.share.shareMP
import com.cyratix.fishing.helper.share.shareMp
import com.cyratix.share.ww.RxWW
import com.cyratix.share.wx.RxWechat
import com.github.gzuliyujiang.dialog.BottomDialog
import timber.log.Timber

/**
 * Asks where to share (WeChat or WeCom) and shares the configured mini-program card there. A
 * config with shareHandle does the sharing itself.
 */
class ShareSelectHelper(private val mFragment: Fragment) {

    /**
     * Created on the first show and reused by every later show.
     */
    private var mDialog: ShareDialog? = null

    /**
     * Replaced on every show and read only when a button is tapped, so a tap always uses the
     * latest config.
     */
    private var mConfig: ShareSelectConfig? = null

    fun showWithConfig(config: ShareSelectConfig) {
        mConfig = config
        val dialog = mDialog ?: ShareDialog().also { mDialog = it }
        dialog.show()
    }

    private fun onShare(isWx: Boolean) {
        // A null config means showWithConfig has never run, so the tap is ignored.
        val config = mConfig ?: return
        // When a config supplies shareHandle, it alone decides what happens, and no path is built.
        config.shareHandle?.let {
            it(isWx)
            return
        }
        // mainUrlBlock takes priority over action when both are set. If neither is set, or the
        // chosen block returns null, nothing is shared.
        val path = (config.mainUrlBlock ?: config.action)?.invoke(isWx) ?: return
        mFragment.shareMiniProgram(isWx, path, config.title, config.content, config.imageUrl)
    }

    private inner class ShareDialog : BottomDialog(mFragment.requireActivity(), R.style.DialogTheme_Sheet) {

        override fun createContentView(): View {
            val binding = DialogCommonShareBinding.inflate(LayoutInflater.from(context))
            binding.dialogTitle.setTitle("分享到")
            binding.dialogTitle.registerCloseListener { dismiss() }
            binding.btnWechat.setOnClickListener {
                dismiss()
                // true selects WeChat; the WeCom button passes false.
                onShare(true)
            }
            binding.btnWecompany.setOnClickListener {
                dismiss()
                onShare(false)
            }
            return binding.root
        }
    }

}

// The mini-program and WeCom app ids, set for each deployment like the others in the app.
private const val MP_USER_NAME = "YOUR_WX_MP_ID"
private const val WW_AGENT_ID = "YOUR_WW_AGENT_ID"
private const val WW_SCHEMA = "YOUR_WW_SCHEMA"

/** Shares the mini-program page [path] to WeChat ([isWx]) or WeCom, with the picture at [imageUrl]. */
fun Fragment.shareMiniProgram(isWx: Boolean, path: String, title: String, content: String, imageUrl: String) {
    val activity = requireActivity()
    // Sharing waits for the picture: everything below runs inside the callback with the loaded
    // bitmap.
    getShareBitmap(imageUrl) { bmp ->
        if (isWx) {
            val rx = RxWechat(activity)
            rx.handleWx {
                // A false result shows a failure toast, while an error goes only to the log, with
                // no toast.
                rx.shareMP(MpShareData(MP_USER_NAME, path, title, content, thumb = bmp))
                    .subscribe({ ok -> if (!ok) "分享失败".toastMessage() }, { Timber.e(it) })
            }
        } else {
            val rx = RxWW(activity)
            rx.handleWW {
                // WeCom also needs the agent id and schema, along with the same mini-program id,
                // path, title and content as WeChat.
                rx.shareMp(WWMpShareData(WW_AGENT_ID, WW_SCHEMA, MP_USER_NAME, path, title, content, bmp))
                    .subscribe({ ok -> if (!ok) "分享失败".toastMessage() }, { Timber.e(it) })
            }
        }
    }
}
