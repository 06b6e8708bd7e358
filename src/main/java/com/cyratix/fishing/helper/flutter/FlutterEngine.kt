/*
 * Sets up the shared FlutterBoost instance with a delegate that opens each Flutter page in
 * MyFlutterBoostActivity, launched on top of whichever activity FlutterBoost reports as current.
 */
package com.cyratix.fishing.helper.flutter

import android.app.Application
import android.content.Intent
import com.cyratix.fishing.ui.activity.MyFlutterBoostActivity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

object FlutterEngine {
    fun init(context: Application) {
        FlutterBoost.instance().setup(
            context,
            object : FlutterBoostDelegate {
                override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                }

                override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                    // Reuses the cached engine with a transparent background and keeps that engine
                    // alive after the activity closes, passing the route's unique id, page name
                    // and arguments as the page URL and its parameters.
                    val intent: Intent =
                        FlutterBoostActivity.CachedEngineIntentBuilder(MyFlutterBoostActivity::class.java)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                            .destroyEngineWithActivity(false)
                            .uniqueId(options.uniqueId())
                            .url(options.pageName())
                            .urlParams(options.arguments())
                            .build(FlutterBoost.instance().currentActivity())
                    // The launch uses the same current activity that the intent was built against.
                    FlutterBoost.instance().currentActivity().startActivity(intent)
                }
            }
        ) { }
    }
}
