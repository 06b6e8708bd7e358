/*
 * Handles a tapped system notification. It shows the splash layout under a transparent status bar,
 * reads "bizData" from the notification extras and, if present, passes it to MainActivity as the
 * "PopupPushData" extra.
 */
package com.cyratix.fishing.helper.push

import android.content.Intent
import android.os.Bundle
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.torravik.common.ext.transStatusBar
import timber.log.Timber

/**
 * 通知栏中弹出的Activity，用来接收相应点击事件
 */
class PopupPushActivity : AndroidPopupActivity() {

    override fun onSysNoticeOpened(title: String?, content: String?, extras: MutableMap<String, String>?) {
        val extra = extras?.get("bizData")
        Timber.d("==>onSysNoticeOpened: $extra")
        // With null extras or no "bizData" key, nothing is started and this activity stays open on
        // the splash layout.
        extra?.let { startMain(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transStatusBar()
        setContentView(R.layout.activity_splash)
    }

    private fun startMain(bizData: String) {
        val intent = Intent(this, MainActivity::class.java).putExtra("PopupPushData", bizData)
        startActivity(intent)
        // Finishing here stops Back from MainActivity returning to this splash screen.
        finish()
    }
}
