package com.cyratix.fishing

import android.app.Activity
import com.cyratix.fishing.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -B -q test -Dtest=AppStart -Dmaven.test.redirectTestOutputToFile=false`. Starts the backend stand-in, launches the
 * launcher activity, agrees to the privacy policy when asked (-Dstart.agree=false leaves the dialog open),
 * follows the screens it opens, prints the visible texts and saves target/screen.png. With -Dstart.user=<account>
 * (a seeded user, password 123456) it logs in through the login form and shows the main screen instead.
 * Not named *Test, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        AppDriver.backend()
        val user = System.getProperty("start.user")
        if (!user.isNullOrBlank()) {
            val main = AppDriver.login(user)
            AppDriver.waitUntil { true }
            return show(main)
        }
        var screen: Activity = AppDriver.launch(SplashActivity::class.java)
        if (System.getProperty("start.agree", "true") == "true") {
            ScreenDump.clickText(screen, "同意")
        }
        while (true) {
            screen = runCatching { AppDriver.follow(screen) }.getOrNull() ?: break
        }
        show(screen)
    }

    private fun show(screen: Activity) {
        AppDriver.idle()
        println("== ${screen.javaClass.simpleName} ==")
        ScreenDump.texts(screen).forEach { println(it) }
        val png = ScreenDump.screenshot(screen, File("target/screen.png"))
        println("screenshot: ${png.absolutePath}")
    }
}
