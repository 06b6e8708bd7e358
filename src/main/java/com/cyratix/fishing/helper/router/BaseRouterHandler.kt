package com.cyratix.fishing.helper.router

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Turns the intent of a link activity into a screen. The activity is held weakly, so a handler
 * kept past the activity opens nothing.
 */
abstract class BaseRouterHandler(activity: FragmentActivity) {

    private val mActivity = WeakReference(activity)

    /** 处理跳转 **/
    abstract fun handleAction()

    /** Runs [action] on the activity unless it is gone or destroyed. */
    protected fun executeOnActivity(action: FragmentActivity.() -> Unit) {
        val activity = mActivity.get() ?: return
        if (activity.isDestroyed) return
        activity.action()
    }
}
