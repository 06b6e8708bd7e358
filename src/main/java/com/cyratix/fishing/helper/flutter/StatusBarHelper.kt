package com.cyratix.fishing.helper.flutter

import android.app.Activity
import com.torravik.common.ext.lightStatusBar
import com.torravik.common.ext.transStatusBar

/**
 * Status bar setup for the Flutter container, which is a plain Activity.
 */
object StatusBarHelper {

    @JvmStatic
    fun translucent(activity: Activity) = transStatusBar(activity)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity) = lightStatusBar(activity, true)
}
