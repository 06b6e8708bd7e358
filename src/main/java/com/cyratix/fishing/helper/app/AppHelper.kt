package com.cyratix.fishing.helper.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the app's live activities, oldest first, so code without a UI (services) can find the
 * current one with mRunActivity.lastOrNull().
 */
object AppHelper {

    val mRunActivity: MutableList<Activity> = mutableListOf()

    private var mApp: Application? = null

    /** Registers once per Application instance. */
    fun init(app: Application) {
        if (mApp === app) return
        mApp = app
        mRunActivity.clear()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                mRunActivity.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                mRunActivity.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
