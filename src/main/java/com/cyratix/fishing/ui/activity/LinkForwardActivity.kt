/*
 * Receives an incoming link, logs its host and path, and hands routing to HomeRouterHandler. It
 * then finishes at once, so the activity never stays on screen.
 */
package com.cyratix.fishing.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.cyratix.fishing.helper.router.HomeRouterHandler
import timber.log.Timber

/**
 * 三方链接分发
 */
class LinkForwardActivity : FragmentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // scheme://host/path?key=value
    val info = intent.data
    Timber.d("==>forward info host: ${info?.host}, path: ${info?.path}")

    HomeRouterHandler(this).handleAction()

    finish()
  }

}
