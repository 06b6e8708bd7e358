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
 * The start command (README): `mvn -B -q test -Dtest=AppStart`. Starts the backend stand-in, launches the
 * launcher activity, agrees to the privacy policy when asked (-Dstart.agree=false leaves the dialog open),
 * follows the screens it opens, prints the visible texts and saves target/screen.png.
 * Not named *Test, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        AppDriver.backend()
        var screen: Activity = AppDriver.launch(SplashActivity::class.java)
        if (System.getProperty("start.agree", "true") == "true") {
            ScreenDump.clickText(screen, "同意")
        }
        while (true) {
            screen = runCatching { AppDriver.follow(screen) }.getOrNull() ?: break
        }
        AppDriver.idle()
        println("== ${screen.javaClass.simpleName} ==")
        ScreenDump.texts(screen).forEach { println(it) }
        val png = ScreenDump.screenshot(screen, File("target/screen.png"))
        println("screenshot: ${png.absolutePath}")
    }
}
